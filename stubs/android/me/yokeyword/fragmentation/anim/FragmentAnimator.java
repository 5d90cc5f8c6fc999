// Stand-in for the Fragmentation library: a delegate's transition choice. Transitions are not animated here.
package me.yokeyword.fragmentation.anim;

/**
 * Empty in this stub. The library's class holds the enter, exit, popEnter and popExit animations.
 */
public class FragmentAnimator {
}
