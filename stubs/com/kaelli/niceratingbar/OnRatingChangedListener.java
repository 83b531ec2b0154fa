// Stand-in for NiceRatingBar's com.kaelli.niceratingbar.OnRatingChangedListener.
package com.kaelli.niceratingbar;

public interface OnRatingChangedListener {

    void onRatingChanged(float rating);
}
