package com.zalmelia.insight.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewTreeUtils {
    public static List<View> getAllChildren(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(getAllChildren(group.getChildAt(i)));
            }
        }
        return views;
    }
}
