package app.webview2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import i2.b_2;

public final class DelegatingListener implements BottomNavigationView.b_2, b_2.a_2 {

    public final Object owner;
    public final Object argument;

    public DelegatingListener(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object a() {
        return ((g2.n_2) owner).c.F((a2.j_2) argument);
    }
}
