package com.dorrivik.trip.app.util;

import static org.junit.Assert.assertEquals;

import com.dorrivik.trip.app.ui.main.model.OrderRuleModel;
import com.google.gson.Gson;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fare rules the order estimate (job 12) and the trip meter rest on: ComputationCostUtil.cost(km, rule) at
 * the order time StaticUtil.creatOrderTime, the surcharge StaticUtil.premium and the waiting seconds
 * StaticUtil.waitingTime.
 */
@RunWith(RobolectricTestRunner.class)
public class ComputationCostUtilTest {

  private static final StaticUtil S = StaticUtil.INSTANCE;
  private static final ComputationCostUtil C = ComputationCostUtil.INSTANCE;

  /**
   * StaticUtil holds the order time, surcharge and waiting seconds as shared static state, so each
   * test starts from a surcharge of 1.0, no waiting and a midday order.
   */
  @Before
  public void reset() {
    S.setPremium("1.0");
    S.setWaitingTime(0);
    S.setCreatOrderTime("12:00");
  }

  /** Day 07-19 price 10, overnight 22-06 price 30, all day 20: first matching band, both ends inclusive. */
  @Test
  public void timeBands() {
    // The bands are checked in order, so the all-day band (00时00分 to 00时00分) must stay last to
    // catch only the hours the other two miss.
    OrderRuleModel rule = rule("\"waittime\":\"5\",\"timeouttime\":\"1\",\"timeout\":\"1\",\"longway\":\"\","
        + "\"timeAndPriceList\":[" + band("07时00分", "19时00分", 10) + "," + band("22时00分", "06时00分", 30) + ","
        + band("00时00分", "00时00分", 20) + "],\"longwayamountList\":[]");
    // 19:01 to 21:59 fall in neither timed band and get the all-day 20. The 22-06 band wraps past
    // midnight, so 00:00 and 05:00 price at 30.
    String[][] cases = {{"07:00", "10.0"}, {"12:00", "10.0"}, {"19:00", "10.0"}, {"19:01", "20.0"}, {"21:59", "20.0"},
        {"22:00", "30.0"}, {"23:30", "30.0"}, {"00:00", "30.0"}, {"05:00", "30.0"}, {"06:00", "30.0"}, {"06:01", "20.0"}};
    for (String[] c : cases) {
      S.setCreatOrderTime(c[0]);
      assertEquals(c[0], c[1], C.cost(1.0, rule));
    }
  }

  /** Start price 10 for 3 km, then 2 per started km (the step at exactly 3 km charged); return fee 5 per started 5 km from 20 km; surcharge on all. */
  @Test
  public void mileageReturnFeeAndSurcharge() {
    OrderRuleModel rule = rule("\"waittime\":\"5\",\"timeouttime\":\"1\",\"timeout\":\"1\",\"longway\":\"20\","
        + "\"timeAndPriceList\":[" + band("00时00分", "00时00分", 10) + "],"
        + "\"longwayamountList\":[{\"starttime\":\"00时00分\",\"endtime\":\"00时00分\",\"price\":\"5\",\"kilometre\":\"5\"}]");
    // The step at 3 km is already charged, so 20 km is 10 + 18 × 2 km steps + one 5-km return
    // block = 51, and 30 km is 10 + 28 × 2 + 3 × 5 = 81.
    double[][] cases = {{0, 10}, {2.9, 10}, {3, 12}, {4, 14}, {5.5, 16}, {19.9, 44}, {20, 10 + 18 * 2 + 5}, {30, 10 + 28 * 2 + 15}};
    for (double[] c : cases) assertEquals("km " + c[0], String.valueOf(c[1]), C.cost(c[0], rule));
    // The return fee of the last cost call is kept: at 30 km that is 3 blocks × 5 = 15.
    assertEquals(15.0, C.getFcPrice(), 0);

    S.setPremium("1.2");
    assertEquals("12.0", C.cost(2.0, rule));
    assertEquals("14.4", C.cost(3.0, rule));
    // The surcharge scales every part: start 12, per step 2.4, per return block 6, so 30 km gives
    // 12 + 28 × 2.4 + 3 × 6.
    assertEquals(String.valueOf(12 + 28 * 2.4 + 3 * 6), C.cost(30.0, rule));
  }

  /** 5 free minutes, then 1 per started minute; the waiting fee is published in StaticUtil.waitingCost. */
  @Test
  public void waitingFee() {
    OrderRuleModel rule = rule("\"waittime\":\"5\",\"timeouttime\":\"1\",\"timeout\":\"1\",\"longway\":\"\","
        + "\"timeAndPriceList\":[" + band("00时00分", "00时00分", 10) + "],\"longwayamountList\":[]");
    // Exactly 300 s is the 5 free minutes, so no waiting fee is charged yet.
    S.setWaitingTime(300);
    assertEquals("10.0", C.cost(1.0, rule));
    assertEquals("0.0", S.getWaitingCost());
    // One second past the free time is charged as a whole started minute.
    S.setWaitingTime(301);
    assertEquals("11.0", C.cost(1.0, rule));
    S.setWaitingTime(400);
    assertEquals("12.0", C.cost(1.0, rule));
    assertEquals("2.0", S.getWaitingCost());
    // The surcharge applies to the waiting fee too: 2 minutes × 1 × 1.5 = 3.
    S.setPremium("1.5");
    assertEquals("18.0", C.cost(1.0, rule));
    assertEquals("3.0", S.getWaitingCost());
  }

  private static String band(String from, String to, int price) {
    return "{\"starttime\":\"" + from + "\",\"endtime\":\"" + to + "\",\"price\":\"" + price
        + "\",\"qibu\":\"3\",\"pullqibu\":\"2\",\"kilometre\":\"1\"}";
  }

  private static OrderRuleModel rule(String dataObject) {
    return new Gson().fromJson("{\"result\":\"0\",\"dataObject\":{" + dataObject + "}}", OrderRuleModel.class);
  }
}
