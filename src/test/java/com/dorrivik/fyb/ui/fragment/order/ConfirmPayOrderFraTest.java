package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.bean.DataListBean;

import org.junit.Test;

public class ConfirmPayOrderFraTest extends AppTest {

    @Test
    public void feesLeftBeforeTheyArrive() {
        loginAs("1");
        DataListBean car = new DataListBean();
        car.pmid = "3";
        car.money1 = "268";
        Bundle args = new Bundle();
        args.putSerializable("bean", car);
        args.putString("days", "7");
        leaveBeforeAnswers(ConfirmPayOrderFra.class, args);
    }
}
