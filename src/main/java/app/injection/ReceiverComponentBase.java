package app.injection;

public abstract class ReceiverComponentBase
        implements ApplicationInjector, e5.a_2.a_3, h5.c_2.a_2, k5.a_2 {
}
