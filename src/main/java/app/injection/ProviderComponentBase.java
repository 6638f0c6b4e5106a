package app.injection;

import g5.d_2;

import k5.a_2;

public abstract class ProviderComponentBase implements d_2.a_2, a_2 {
}
