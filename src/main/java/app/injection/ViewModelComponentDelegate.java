package app.injection;

public final class ViewModelComponentDelegate extends ServiceComponentBase {
    public final ViewModelComponent component;

    public ViewModelComponentDelegate(ViewModelComponent component) {
        this.component = component;
    }

    /**
     * Delegates to the wrapped component, which builds a new factory on every call.
     */
    @Override
    public final g5.a_2.c_2 getViewModelFactory() {
        return this.component.getViewModelFactory();
    }
}
