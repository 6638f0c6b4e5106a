// Stand-in for an internal class of the User Messaging Platform / ads SDK (not served here),
// under the name the project's files use: holds a pending task.
package tasks;

public class TaskHolder {
    public Object pending;
}
