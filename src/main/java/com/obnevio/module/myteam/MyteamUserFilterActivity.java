/*
 * Lets the user pick a province, then a city, then an area from a bundled JSON asset, while
 * tracking the device location, and returns the choice to the caller. onCreate builds three
 * adapters over shared lists, loads the asset into name-keyed maps of cities and areas, and wires
 * the click listeners. Each province or city click refills the next list from those maps and
 * resets the deeper choices. Location updates keep latitude and longitude current until onDestroy
 * removes them, and confirm returns the three names plus the coordinates as the activity result.
 */
package com.obnevio.module.myteam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnevio.module.bean.responsebean.AreaBean;
import com.obnevio.module.bean.responsebean.FindStoreFilterEntity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yiyanjia.dsdorg.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyteamUserFilterActivity extends Activity implements TencentLocationListener {

    private static final String TAG = MyteamUserFilterActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.cl_province)
    ConstraintLayout mClProvince;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.cl_city)
    ConstraintLayout mClCity;
    @BindView(R.id.rv_area)
    RecyclerView mRvArea;
    @BindView(R.id.cl_area)
    ConstraintLayout mClArea;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Each adapter is built over one of the item lists below, and later setNewData calls pass
     * those same list objects back. Clearing or adding to a list therefore changes what its
     * adapter shows.
     */
    private FilterAdapter provinceAdapter;
    private FilterAdapter cityAdapter;
    private FilterAdapter areaAdapter;
    /**
     * Replaced wholesale by the parsed asset in loadAreaData.
     */
    private ArrayList<FindStoreFilterEntity> allProvinces = new ArrayList<>();

    private ArrayList<FindStoreFilterEntity> provinceItems= new ArrayList<>();

    //一个省份的所有城市映射集合
    private HashMap<String, ArrayList<FindStoreFilterEntity.CityBean>> cityMap= new HashMap<>();
    //所有省份城市映射集合
    private ArrayList<HashMap<String, ArrayList<FindStoreFilterEntity.CityBean>>> cityMapList = new ArrayList<>();

    private ArrayList<FindStoreFilterEntity.CityBean> cityItems = new ArrayList<>();

    //一个城市的所有区域映射集合
    private HashMap<String, ArrayList<AreaBean>> areaMap= new HashMap<>();
    //所有城市区域映射集合
    private ArrayList<HashMap<String, ArrayList<AreaBean>>> areaMapList = new ArrayList<>();

    private ArrayList<AreaBean> areaItems = new ArrayList<>();

    /**
     * Empty until chosen. A province click resets city and area to empty, a city click resets
     * area, and whatever is held at confirm is returned as it is.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedArea = "";

    /**
     * Both stay 0.0 until a successful location callback, so a confirm before the first fix
     * returns 0.0 for each.
     */
    private double latitude;
    private double longitude;
        //定位
    private TencentLocationManager locationManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_myteam_user);
        // Binding must come before initAdapters, which uses the bound RecyclerViews and layouts.
        // The adapters must exist before loadAreaData fills them and setListeners attaches to
        // them.
        ButterKnife.bind(this);

        initAdapters();
        initLocation();
        loadAreaData();
        setListeners();
    }

    public void initLocation(){
        //定位相关-----start-----------------------
        TencentLocationRequest request = TencentLocationRequest.create();

        // Requests repeat every 5000 ms (5 s), and they run until
        // onDestroy removes them.
        request.setRequestLevel(4);
        request.setInterval(5000);
        //获取定位服务
        locationManager = TencentLocationManager.getInstance(this);
        //注册监听器，开始定位
        int error = locationManager.requestLocationUpdates(request, this);
        // A return of 0 is logged as success and any other value as failure. Only the log line
        // differs; nothing else reacts to a failed registration.
        if (error == 0) {
            LogUtils.verbose(TAG, "注册成功");
        } else {
            LogUtils.verbose(TAG, "注册失败");
        }
        //定位相关-----end-----------------
    }

    /**
     * Starts with empty lists and only the province panel visible. The city and area panels appear
     * only through the click listeners.
     */
    public void initAdapters(){
        provinceItems.clear();
        cityItems.clear();
        areaItems.clear();

        provinceAdapter = new FilterAdapter(R.layout.item_search_tab, provinceItems);
        cityAdapter = new FilterAdapter(R.layout.item_search_tab, cityItems);
        areaAdapter = new FilterAdapter(R.layout.item_search_tab, areaItems);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRvProvince, false, provinceAdapter, 3);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRvCity, false, cityAdapter, 3);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRvArea, false, areaAdapter, 3);

        mClProvince.setVisibility(View.VISIBLE);
        mClCity.setVisibility(View.GONE);
        mClArea.setVisibility(View.GONE);

    }

    public void loadAreaData(){
        try {
            // readAssetFile yields an empty string when the asset cannot be read. Gson then
            // returns null for the list, the size call below throws, and the catch at the end
            // reports it.
            String json = readAssetFile("area_citys.json", this);
            Type type = new TypeToken<List<FindStoreFilterEntity>>() {
            }.getType();
            allProvinces = new Gson().fromJson(json, type);//省份列表
            provinceItems.clear();
            for (int i = 0; i < allProvinces.size(); i++) {
                FindStoreFilterEntity province = allProvinces.get(i);
                // Both branches clear the selected flag, so every province starts unselected; a
                // match with the normalized previous selection only adds a log line. The same
                // holds for cities and areas below.
                if(province.getName().equals(UiUtils.normalize(selectedProvince))){
                    province.setSelected(false);
                    LogUtils.verbose(TAG,"被选中的省份="+province.getName());
                }else{
                    province.setSelected(false);
                }

                provinceItems.add(province);//省份数据
                ArrayList<FindStoreFilterEntity.CityBean> cityBeans= (ArrayList<FindStoreFilterEntity.CityBean>) allProvinces.get(i).getCity();//城市列表

                // cityMap is keyed by province name, so a repeated name keeps only the last city
                // list. cityMapList receives the same cityMap object once per province.
                cityMap.put(province.getName(),cityBeans);
                cityMapList.add(cityMap);

                // cityItems is cleared per province and areaItems per city. After the loop they
                // hold only the last province's cities and the last city's areas, and their panels
                // stay hidden until a click refills them.
                cityItems.clear();
                for(int j=0;j<cityBeans.size();j++){
                    FindStoreFilterEntity.CityBean cityBean = cityBeans.get(j);
                    if(cityBean.getName().equals(UiUtils.normalize(selectedCity))){
                        cityBean.setSelected(false);
                        LogUtils.verbose(TAG,"被选中的城市="+cityBean.getName());
                    }else{
                        cityBean.setSelected(false);
                    }
                    cityItems.add(cityBean);//城市数据
                    ArrayList<String> areas= (ArrayList<String>) cityBeans.get(j).getArea();//区域列表

                    ArrayList<AreaBean> areaBeans = new ArrayList<>();
                    AreaBean areaBean;

                    areaItems.clear();
                    for (int k=0;k<areas.size();k++){
                        if(areas.get(k).equals(UiUtils.normalize(selectedArea))){
                            areaBean = new AreaBean(areas.get(k),false);
                            areaBeans.add(areaBean);

                            areaItems.add(areaBean);//区域数据
                            LogUtils.verbose(TAG,"被选中的区域="+areaBean.getName());
                        }else{
                            areaBean = new AreaBean(areas.get(k),false);
                            areaBeans.add(areaBean);

                            areaItems.add(areaBean);//区域数据
                        }
                    }
                    // Each area string has been wrapped in a new unselected AreaBean, and the list
                    // is stored under the city name. A later city with the same name replaces the
                    // earlier list.
                    areaMap.put(cityBean.getName(),areaBeans);
                    areaMapList.add(areaMap);
                    areaAdapter.setNewData(areaItems);
                }
                cityAdapter.setNewData(cityItems);
            }
            provinceAdapter.setNewData(provinceItems);
            LogUtils.verbose(TAG,"json="+json);

            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            areaAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure, including one partway through parsing or mapping, is only printed. The
            // lists and maps keep whatever was added before it.
            e.printStackTrace();
        }
    }

    public void setListeners(){
        mRvProvince.setNestedScrollingEnabled(false);
        mRvCity.setNestedScrollingEnabled(false);
        mRvArea.setNestedScrollingEnabled(false);

        provinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                mClCity.setVisibility(View.GONE);//先隐藏城市和区县
                mClArea.setVisibility(View.GONE);

                cityItems.clear();//先清空城市和区县集合
                areaItems.clear();

                cityAdapter.setNewData(cityItems);
                areaAdapter.setNewData(areaItems);

                for(int j=0;j<provinceItems.size();j++){
                    if(j==i){
                        provinceItems.get(i).setSelected(true);
                    }else{
                        provinceItems.get(j).setSelected(false);
                    }
                }
                provinceAdapter.setNewData(provinceItems);

                String provinceName = provinceItems.get(i).getName();
                selectedProvince = provinceName;
                selectedCity = "";
                selectedArea = "";

                // Every entry of cityMapList is the same cityMap, so each pass repeats one lookup
                // by province name. A missing or empty city list leaves only the province panel
                // showing. Otherwise the city and area panels both become visible, with the area
                // list still empty.
                for (int j=0;j<cityMapList.size();j++){

                    ArrayList<FindStoreFilterEntity.CityBean> cityBeans = cityMapList.get(j).get(provinceName);

                    if(cityBeans==null||cityBeans.size()==0){
                        mClProvince.setVisibility(View.VISIBLE);
                        mClCity.setVisibility(View.GONE);
                        mClArea.setVisibility(View.GONE);
                    }else{
                        mClProvince.setVisibility(View.VISIBLE);
                        mClCity.setVisibility(View.VISIBLE);
                        mClArea.setVisibility(View.VISIBLE);

                        cityItems.clear();
                        for(int k=0;k<cityBeans.size();k++){
                            cityItems.add(cityBeans.get(k));//城市数据
                        }
                        cityAdapter.setNewData(cityItems);
                    }
                }
            }
        });

        cityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                mClArea.setVisibility(View.GONE);
                areaItems.clear();
                areaAdapter.setNewData(areaItems);
                for(int j=0;j<cityItems.size();j++){
                    if(i==j){
                        cityItems.get(i).setSelected(true);
                    }else{
                        cityItems.get(j).setSelected(false);
                    }
                }

                cityAdapter.setNewData(cityItems);
                String cityName = cityItems.get(i).getName();
                selectedCity = cityName;
                selectedArea = "";
                ArrayList<AreaBean> areaBeans = areaMap.get(cityName);
                if (areaBeans != null && areaBeans.size() > 0) {
                    areaItems.addAll(areaBeans);
                    areaAdapter.setNewData(areaItems);
                    mClArea.setVisibility(View.VISIBLE);
                }
            }
        });

        areaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                selectedArea = areaItems.get(i).getName();

                for(int j=0;j<areaItems.size();j++){
                    if(i==j){
                        areaItems.get(i).setSelected(true);
                    }else{
                        areaItems.get(j).setSelected(false);
                    }
                }

                areaAdapter.setNewData(areaItems);
            }
        });
    }

    /**
     * Reads the asset line by line and joins the lines with no separator, so line breaks are
     * dropped. On an IOException the text read so far is returned, possibly empty, and the finally
     * block closes the reader either way.
     */
    public static String readAssetFile(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            AssetManager am = context.getAssets();
            br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String next;
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Only error 0 updates the coordinates. Codes 1, 2, 4 and 404 each get their own log line,
        // and any other code gets only the general failure line.
        if (error == 0) {
            // 定位成功
            LogUtils.verbose(TAG, "定位成功");
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            
        } else {
            LogUtils.verbose(TAG, "定位失败");
            // 定位失败
            if (1 == error) {
                LogUtils.verbose(TAG, "网络问题引起的定位失败");
            } else if (2 == error) {
                LogUtils.verbose(TAG, "GPS, Wi-Fi 或基站错误引起的定位失败：\n" +
                        "1、用户的手机确实采集不到定位凭据，比如偏远地区比如地下车库电梯内等;\n" +
                        "2、开关跟权限问题，比如用户关闭了位置信息，关闭了Wi-Fi，未授予app定位权限等");
            } else if (4 == error) {
                LogUtils.verbose(TAG, "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
            } else if (404 == error) {
                LogUtils.verbose(TAG, "未知原因引起的定位失败");
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                intent.putExtra("province",selectedProvince);
                intent.putExtra("city",selectedCity);
                intent.putExtra("area",selectedArea);
                intent.putExtra("lat",latitude);
                intent.putExtra("lng",longitude);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy that happens before initLocation assigned the manager.
        // Removing updates stops further location callbacks to this destroyed activity.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }
}
