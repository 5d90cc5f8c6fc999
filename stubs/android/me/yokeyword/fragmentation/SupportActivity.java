// Stand-in for the Fragmentation library: an Activity hosting SupportFragments in its support FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    // Makes the fragment the only screen in the container: the back stack is cleared, nothing is added to it.
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        final FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // The new root goes in first, so clearing the stack shows none of the screens it drops.
            fm.beginTransaction()
                    .replace(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                    .commitNowAllowingStateLoss();
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return;
        }
        fm.beginTransaction()
                .replace(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    // Back is offered to the visible screens (deepest first); if none handles it the top screen is popped, and
    // with only the root left the Activity finishes.
    @Override
    public void onBackPressed() {
        final FragmentManager fm = getSupportFragmentManager();
        if (SupportHelper.dispatchBackPressed(fm)) {
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        } else {
            finish();
        }
    }
}
