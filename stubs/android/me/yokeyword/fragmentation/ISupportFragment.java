// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the screen interface and its launch modes.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    SupportFragmentDelegate getSupportDelegate();

    boolean onBackPressedSupport();
}
