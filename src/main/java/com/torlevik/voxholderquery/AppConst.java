package com.torlevik.voxholderquery;

import com.torlevik.voxholderquery.entity.AdapterCarInfo;
import com.torlevik.voxholderquery.entity.DataCarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面间共享的数据
 */
public class AppConst {
    //支架大图地址（HolderDisplayActivity）
    public static List<String> imageUrls = new ArrayList<>();
    //支架图片地址（列表头部轮播）
    public static List<String> mobileImageUrls = new ArrayList<>();
    //按支架反查到的车型
    public static List<DataCarInfo.CarList> mAdtCarInfo;
    //HolderCarSeriesActivity 当前显示的车型，首项为头部占位
    public static List<AdapterCarInfo> adapterCarInfos = new ArrayList<>();
    //HolderCarSeriesActivity 中点击的车型位置
    public static int posInHolderCarInfoAct = -1;
    //HolderCarSeriesActivity 的支架名
    public static String hdNmInHolderCarSeriesAct = "";
}
