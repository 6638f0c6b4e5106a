package com.google.android.material.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

/**
 * The minified BottomSheetDialogFragment with the Fragment members the decompiled sheets use under
 * their minified names; hands on to it. J/K/L/W are onAttach/onCreate/onCreateView/onViewCreated,
 * x0/y0 the style and theme that onCreate applies.
 */
public class c_2 extends BottomSheetDialogFragment {
    public int x0;
    public int y0;

    @Override
    public void onAttach(Context context) {
        J(context);
    }

    public void J(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        K(savedInstanceState);
        setStyle(x0, y0);
    }

    public void K(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return L(inflater, container, savedInstanceState);
    }

    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        W(view, savedInstanceState);
    }

    public void W(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public LifecycleOwner A() {
        return getViewLifecycleOwner();
    }

    public Context m() {
        return getContext();
    }

    public FragmentActivity q() {
        return getActivity();
    }

    public boolean D() {
        return isAdded();
    }

    public FragmentManager u() {
        return getParentFragmentManager();
    }

    public String w(int resId) {
        return getString(resId);
    }

    public void h0() {
        dismiss();
    }
}
