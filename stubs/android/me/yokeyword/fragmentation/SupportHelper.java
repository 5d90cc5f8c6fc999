// Stand-in for the Fragmentation library: fragment look-ups used by the navigator and the app.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class SupportHelper {

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentManager fm, Class<T> clazz) {
        final List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            // isInstance also matches subclasses, unlike the library, which matches the class name
            // exactly.
            if (clazz.isInstance(fragments.get(i))) {
                return (T) fragments.get(i);
            }
        }
        return null;
    }

    // The screen on top of a container: the last one added there that is not hidden (containerId 0: any container).
    static Fragment getTopFragment(FragmentManager fm, int containerId) {
        final List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment f = fragments.get(i);
            if (f != null && f.isAdded() && !f.isHidden() && f.getId() != 0
                    && (containerId == 0 || f.getId() == containerId)) {
                return f;
            }
        }
        return null;
    }

    // Back goes to the deepest visible screen first, then pops the innermost stack that has entries.
    static boolean dispatchBackPressed(FragmentManager fm) {
        final Fragment top = getTopFragment(fm, 0);
        if (top == null) {
            return false;
        }
        final FragmentManager child = top.getChildFragmentManager();
        if (dispatchBackPressed(child)) {
            return true;
        }
        if (child.getBackStackEntryCount() > 0) {
            child.popBackStackImmediate();
            return true;
        }
        return top instanceof ISupportFragment && ((ISupportFragment) top).onBackPressedSupport();
    }
}
