/*
 * Shows two order-statistics line charts, one for the last 7 days and one for the last 30, each
 * filled by its own request to the statistics endpoint with a day count. Each response writes the
 * taking and deal totals into its labels, scales the chart's vertical axis from those totals, and
 * hands the per-day list to initData, which builds two series sharing one set of day labels. init
 * computes the start and end date labels locally, so the ranges appear even when a request fails.
 */
package com.ixnevex.zmdriver.module.mine;

import android.util.Log;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityStatisticsBinding;
import com.ixnevex.zmdriver.entity.StatisticsBean;
import com.ixnevex.zmdriver.widget.chartLine.ChartLineItem;
import com.ixnevex.zmdriver.widget.chartLine.MyChartLineView;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.ArithmeticUtils;
import com.zjw.base.utils.BTimeUtil;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseActivity<ActivityStatisticsBinding> {

	@Override
	protected void init() {
		//加载7天数据
		loadData(bdi.chartLineView7, bdi.takingCountTv, bdi.dealCountTv, 7);
		//加载30天数据
		loadData(bdi.chartLineView30, bdi.takingCount30Tv, bdi.dealCount30Tv, 30);

		long today = System.currentTimeMillis();
		String todayS = BTimeUtil.dateFormat("MM/dd", today);
		Log.e("dev",  "today=" + today +"  todayStr=" + todayS);

		// Subtracts 6 days, not 7, because the window includes today: an end of 03/10 gives a
		// start of 03/04, seven dates counted inclusively.
		long today7 = today - 6 * 24 * 60 * 60 * 1000L;
		String today7S = BTimeUtil.dateFormat("MM/dd", today7);
		Log.e("dev",  "today7=" + today7 +"  today7Str=" + today7S);

		// Twenty-nine days in milliseconds is 2,505,600,000, above the int maximum of
		// 2,147,483,647, so the operands go to the helper as strings and the result comes back as
		// a long.
		long twentyNineDaysMs = ArithmeticUtils.mulLong("" + 24 * 60 * 60 * 1000, "" + 29);
		long today30 = ArithmeticUtils.subLong("" + today, "" + twentyNineDaysMs);
		String today30S = BTimeUtil.dateFormat("MM/dd", today30);
		Log.e("dev",  "today30=" + today30 +"  today30Str=" + today30S);

		bdi.startDateTv7.setText(today7S);
		bdi.startDateTv30.setText(today30S);
		bdi.endDateTv7.setText(todayS);
		bdi.endDateTv30.setText(todayS);
	}

	/**
	 * 加载数据
	 *
	 * @param chartLineView
	 * @param takingCount
	 * @param dealCount
	 * @param day
	 */
	private void loadData(MyChartLineView chartLineView, TextView takingCount, TextView dealCount, int day) {
		// The day count is sent as a string parameter, and each call's callback updates only the
		// chart and labels passed in.
		postL("api/member/get_statistical", Pr.create().put("day", day + "").get(), new OnRequestCallBack() {
			@Override
			public void onOk(int code, String msg, String data) {
				int get = GsonUtils.getIntFromJSON(data, "get");
				int complete = GsonUtils.getIntFromJSON(data, "complete");
				String list = GsonUtils.getStringFromJSON(data, "list");

				// The scale is the larger total with a floor of 15, and the span is a fifth of it
				// by integer division: get 42 and complete 30 give max 42 and span 8, while get 3
				// and complete 0 give max 15 and span 3.
				int maxValue = 0;
				if (get != 0 || complete != 0) {
					maxValue = get > complete ? get : complete;
				}

				if (maxValue < 15) {
					maxValue = 15;
				}

				chartLineView.setMaxValue(maxValue);
				chartLineView.setSpan(maxValue / 5);
				// Supplies one empty horizontal label per requested day; the real dates travel
				// with the chart items built in initData.
				ArrayList<String> horiItems = new ArrayList<>();
				for (int i=0; i< day; i++) {
					horiItems.add("");
				}
				chartLineView.setHoriItems(horiItems);

				takingCount.setText(get + "");
				dealCount.setText(complete + "");
				List<StatisticsBean> statisticsBeans = GsonUtils.jsonToBeanList(list, new TypeToken<List<StatisticsBean>>(){}.getType());

				initData(statisticsBeans, chartLineView);
			}

			@Override
			public void onError(int errorCode, String errorMessage, String data) {
				showToast(errorMessage);
			}
		});
	}

	/**
	 * Walks the list once and fills three parallel lists at the same index, so counts and dates
	 * stay aligned; an empty list yields two empty series, and a null list throws on the for-each.
	 * Both series get the same date labels and differ only in values, colour and legend name.
	 */
	public void initData(List<StatisticsBean> list, MyChartLineView chartLineView) {

		ArrayList<Integer> takingCounts = new ArrayList<>();
		ArrayList<String> horiItems = new ArrayList<>();
		ArrayList<Integer> dealCounts = new ArrayList<>();

		for (StatisticsBean statisticsBean : list) {
			takingCounts.add(statisticsBean.getGet());
			dealCounts.add(statisticsBean.getComplete());
			horiItems.add(statisticsBean.getYmd());
		}

		ArrayList<ChartLineItem> chartLineItems = new ArrayList<>();
		chartLineItems.add(new ChartLineItem(takingCounts, horiItems, R.color._807CF4,
				"接单量", true,true));
		chartLineItems.add(new ChartLineItem(dealCounts, horiItems, R.color._FB683F,
				"成交量", true,true));

		chartLineView.setItems(chartLineItems);
	}
}
