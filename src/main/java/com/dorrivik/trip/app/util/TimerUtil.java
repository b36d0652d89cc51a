/*
 * Runs a 60-second countdown on a TextView, disabling it while counting and restoring its label
 * and enabled state on finish or stop; it also generates six-digit random codes and formats
 * second-based timestamps.
 */
package com.dorrivik.trip.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public  class  TimerUtil {
//定义一个计时器
private CountDownTimer timer = new CountDownTimer(60000 , 1000) {

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds are truncated, so 59999 ms shows 59.
        tv.setText(millisUntilFinished / 1000 + "秒重新获取");
    }

    @Override
    public void onFinish() {
        tv.setEnabled(true);
        tv.setText("获取验证码");
    }
};

    private TextView tv;
    public TimerUtil(TextView tv) {

        if (tv != null) {
            tv.setEnabled(true);
            tv.setText("获取验证码");
        }
        this.tv = tv;
    }

    /**
     * 开始计时器
     */
    public void startTimer(){
        // Requires a non-null TextView from the constructor.
        tv.setEnabled(false);
        timer.start();
    }

    public void stop(){
        if(null != timer){
            timer.cancel();
            // cancel does not invoke onFinish, so it is called directly to restore the label.
            timer.onFinish();
        }
    }

    /**
     * 生成6位随机数字码
     * @return 数字码
     */
    public  String getNum() {

        StringBuilder sb = new StringBuilder();
        SecureRandom r = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            sb.append(r.nextInt(10));
        }
        return sb.toString();
    }
    public String times(String time ){

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");

        // 校验输入为合法的长整数
        Long along=Long.valueOf(time);
        // Values beyond int range throw NumberFormatException; the 1000L factor keeps the
        // millisecond product from overflowing.
        int ms =Integer.parseInt(time);
        // 将秒级时间戳转化为ms
        Date d2=new Date(ms*1000L);
        return format1.format(d2);
    }
}
