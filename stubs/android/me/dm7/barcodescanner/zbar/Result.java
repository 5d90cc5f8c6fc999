// Stand-in for the zbar barcode scanner (me.dm7.barcodescanner.zbar): one decoded barcode.
package me.dm7.barcodescanner.zbar;

public class Result {

    private final String mContents;

    public Result(String contents) {
        mContents = contents;
    }

    public String getContents() {
        return mContents;
    }
}
