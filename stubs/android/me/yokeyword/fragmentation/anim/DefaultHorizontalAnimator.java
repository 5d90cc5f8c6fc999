// Stand-in for the Fragmentation library: the horizontal slide transition (not animated here).
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
