// Stand-in for an obfuscated AndroidX Navigation internal (a destination, C = its id), under the
// name MultiActionLambda uses.
package w0;

public class u_2 {
    public int C;
}
