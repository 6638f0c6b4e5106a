package app.injection;

public abstract class ActivityComponentBase
        implements h5.a_2.a_3, h5.c_2.c_3, k5.a_2 {
}
