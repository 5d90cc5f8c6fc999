// Stand-in for the Fragmentation library: the navigator of one SupportFragment.
// start/pop/replaceFragment act on the stack that holds the fragment (its FragmentManager and container); they run
// in order on the main looper, so `pop(); start(x);` pushes x into the same container after the pop.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SupportFragmentDelegate {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Fragment mFragment;

    public SupportFragmentDelegate(ISupportFragment fragment) {
        this.mFragment = (Fragment) fragment;
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(final ISupportFragment toFragment, final int launchMode) {
        final FragmentManager fm = mFragment.getFragmentManager();
        final int containerId = mFragment.getId();
        if (fm == null) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (!fm.isDestroyed()) {
                    doStart(fm, containerId, (Fragment) toFragment, launchMode);
                }
            }
        });
    }

    private static void doStart(FragmentManager fm, int containerId, Fragment to, int launchMode) {
        final String name = to.getClass().getName();
        final Fragment top = SupportHelper.getTopFragment(fm, containerId);
        if (launchMode == ISupportFragment.SINGLETOP && top != null && top.getClass() == to.getClass()) {
            // The library passes the new arguments to onNewBundle on the reused screen; this stub
            // merges them into that screen's arguments instead and calls nothing on it.
            copyArguments(to, top);
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            final Fragment existing = fm.findFragmentByTag(name);
            for (int i = fm.getBackStackEntryCount() - 1; existing != null && i >= 0; i--) {
                final FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
                if (name.equals(entry.getName())) {
                    // As with single-top, the library passes the arguments to onNewBundle; here
                    // they are merged into the kept instance and no callback runs.
                    copyArguments(to, existing);
                    fm.popBackStackImmediate(entry.getId(), 0);
                    return;
                }
            }
        }
        final FragmentTransaction ft = fm.beginTransaction().add(containerId, to, name);
        if (top != null) {
            ft.hide(top);
        }
        ft.addToBackStack(name).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    // A reused screen takes the arguments of the instance that was asked for.
    private static void copyArguments(Fragment from, Fragment into) {
        final Bundle args = from.getArguments();
        if (args != null) {
            if (into.getArguments() == null) {
                into.setArguments(new Bundle());
            }
            into.getArguments().putAll(args);
        }
    }

    public void pop() {
        final FragmentManager fm = mFragment.getFragmentManager();
        if (fm == null) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (!fm.isDestroyed() && fm.getBackStackEntryCount() > 0) {
                    fm.popBackStackImmediate();
                }
            }
        });
    }

    // Puts the child into a container of this fragment's own view: child FragmentManager, no back-stack entry.
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mFragment.getChildFragmentManager().beginTransaction()
                .replace(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commitNowAllowingStateLoss();
    }

    // Replaces this fragment in its container.
    public void replaceFragment(final ISupportFragment toFragment, final boolean addToBackStack) {
        final FragmentManager fm = mFragment.getFragmentManager();
        final int containerId = mFragment.getId();
        if (fm == null) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (fm.isDestroyed()) {
                    return;
                }
                final String name = toFragment.getClass().getName();
                final FragmentTransaction ft = fm.beginTransaction().replace(containerId, (Fragment) toFragment, name);
                if (addToBackStack) {
                    ft.addToBackStack(name);
                }
                ft.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        });
    }

    public void hideSoftInput() {
        final Activity activity = mFragment.getActivity();
        if (activity == null) {
            return;
        }
        final View focus = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : mFragment.getView();
        if (focus != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        final InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
