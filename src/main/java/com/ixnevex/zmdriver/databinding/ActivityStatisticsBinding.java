/*
 * Binds the activity_statistics layout, whose root is a ScrollView, to two MyChartLineView fields
 * and eight text views. inflate inflates the layout and passes the root to bind. bind looks up all
 * ten ids in a fixed order and builds the binding only when each one is found. On the first
 * missing view it stops and throws a NullPointerException naming that id, so later views are never
 * looked up. Unlike the other bindings, getRoot here returns a ScrollView.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.chartLine.MyChartLineView;

/**
 * A view binding for the activity_statistics layout.
 */
public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyChartLineView chartLineView30;

  @NonNull
  public final MyChartLineView chartLineView7;

  @NonNull
  public final TextView dealCount30Tv;

  @NonNull
  public final TextView dealCountTv;

  @NonNull
  public final TextView endDateTv30;

  @NonNull
  public final TextView endDateTv7;

  @NonNull
  public final TextView startDateTv30;

  @NonNull
  public final TextView startDateTv7;

  @NonNull
  public final TextView takingCount30Tv;

  @NonNull
  public final TextView takingCountTv;

  private ActivityStatisticsBinding(@NonNull ScrollView rootView,
      @NonNull MyChartLineView chartLineView30, @NonNull MyChartLineView chartLineView7,
      @NonNull TextView dealCount30Tv, @NonNull TextView dealCountTv, @NonNull TextView endDateTv30,
      @NonNull TextView endDateTv7, @NonNull TextView startDateTv30, @NonNull TextView startDateTv7,
      @NonNull TextView takingCount30Tv, @NonNull TextView takingCountTv) {
    this.rootView = rootView;
    this.chartLineView30 = chartLineView30;
    this.chartLineView7 = chartLineView7;
    this.dealCount30Tv = dealCount30Tv;
    this.dealCountTv = dealCountTv;
    this.endDateTv30 = endDateTv30;
    this.endDateTv7 = endDateTv7;
    this.startDateTv30 = startDateTv30;
    this.startDateTv7 = startDateTv7;
    this.takingCount30Tv = takingCount30Tv;
    this.takingCountTv = takingCountTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument inflate passes a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false; when attachToParent is true, the root is
    // added afterwards, so the method returns the ScrollView itself in both cases.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The lookups go chartLineView30, chartLineView7, dealCount30Tv, dealCountTv, endDateTv30,
      // endDateTv7, startDateTv30, startDateTv7, takingCount30Tv, takingCountTv. If only
      // endDateTv7 and takingCountTv are missing, the error names endDateTv7.
      id = R.id.chartLineView30;
      // A view carrying this id that is not a MyChartLineView throws ClassCastException here, not
      // the missing-view error.
      MyChartLineView chartLineView30 = rootView.findViewById(id);
      if (chartLineView30 == null) {
        break missingId;
      }

      id = R.id.chartLineView7;
      MyChartLineView chartLineView7 = rootView.findViewById(id);
      if (chartLineView7 == null) {
        break missingId;
      }

      id = R.id.dealCount30Tv;
      TextView dealCount30Tv = rootView.findViewById(id);
      if (dealCount30Tv == null) {
        break missingId;
      }

      id = R.id.dealCountTv;
      TextView dealCountTv = rootView.findViewById(id);
      if (dealCountTv == null) {
        break missingId;
      }

      id = R.id.endDateTv30;
      TextView endDateTv30 = rootView.findViewById(id);
      if (endDateTv30 == null) {
        break missingId;
      }

      id = R.id.endDateTv7;
      TextView endDateTv7 = rootView.findViewById(id);
      if (endDateTv7 == null) {
        break missingId;
      }

      id = R.id.startDateTv30;
      TextView startDateTv30 = rootView.findViewById(id);
      if (startDateTv30 == null) {
        break missingId;
      }

      id = R.id.startDateTv7;
      TextView startDateTv7 = rootView.findViewById(id);
      if (startDateTv7 == null) {
        break missingId;
      }

      id = R.id.takingCount30Tv;
      TextView takingCount30Tv = rootView.findViewById(id);
      if (takingCount30Tv == null) {
        break missingId;
      }

      id = R.id.takingCountTv;
      TextView takingCountTv = rootView.findViewById(id);
      if (takingCountTv == null) {
        break missingId;
      }

      // If the layout root is not a ScrollView, this cast throws.
      return new ActivityStatisticsBinding((ScrollView) rootView, chartLineView30, chartLineView7,
          dealCount30Tv, dealCountTv, endDateTv30, endDateTv7, startDateTv30, startDateTv7,
          takingCount30Tv, takingCountTv);
    }
    // id still holds the id of the lookup that returned null. getResourceName turns it into a name
    // of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
