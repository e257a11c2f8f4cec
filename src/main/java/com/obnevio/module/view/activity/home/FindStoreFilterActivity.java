/*
 * Lets the user pick a province, city and district from a bundled JSON asset, then returns that
 * choice and the last located coordinates to the caller through setResult. onCreate binds views,
 * builds three FilterAdapter lists, starts location updates, parses the asset into lookup maps
 * keyed by province and city name, fills a wrapping row of city chips, and finally attaches click
 * listeners. That order matters because loadData and setListeners both use the adapters that
 * initAdapters creates. A province click fills the city list from the maps, a city click fills the
 * district list, and a district click records its name. The selected names and coordinates are
 * read when the pay button is pressed.
 */
package com.obnevio.module.view.activity.home;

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
import com.chad.library.adapter.base.helper.AdapterBinder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnevio.module.bean.responsebean.AreaBean;
import com.obnevio.module.bean.responsebean.FindStoreFilterEntity;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.view.adapter.CityAdapter;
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

public class FindStoreFilterActivity extends Activity implements TencentLocationListener {

  private static final String tag = FindStoreFilterActivity.class.getSimpleName();
  /**
   * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
   */
  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(R.id.rv_buyed)
  RecyclerView mRvbuyed;
  @BindView(R.id.cl_province)
  ConstraintLayout mClProvince;
  @BindView(R.id.cl_city)
  ConstraintLayout mClCity;
  @BindView(R.id.cl_area)
  ConstraintLayout mClArea;
  @BindView(R.id.rv_province)
  RecyclerView mRvProvince;
  @BindView(R.id.rv_city)
  RecyclerView mRvCity;
  @BindView(R.id.rv_area)
  RecyclerView mRvArea;
  @BindView(R.id.tv_pay)
  TextView mTvPay;
  // 弹出已购门店
  private CityAdapter buyedStoreAdapter;

  private ArrayList<FindStoreFilterEntity> allProvinces = new ArrayList<>(); //原始数据，所有城市集合
  /**
   * Backing list for provinceAdapter. The click handlers clear and refill this same instance and
   * then pass it to setNewData.
   */
  private ArrayList<FindStoreFilterEntity> provinceList = new ArrayList<>();
  /**
   * Maps a province name to its parsed cities. Province clicks look names up here through
   * provinceCityMaps.
   */
  private HashMap<String, ArrayList<FindStoreFilterEntity.CityBean>> provinceCityMap = new HashMap<>();
  /**
   * Receives provinceCityMap once for each parsed province. The province click handler looks the
   * clicked name up in every entry.
   */
  private ArrayList<HashMap<String, ArrayList<FindStoreFilterEntity.CityBean>>> provinceCityMaps = new ArrayList<>();
  /**
   * Backing list for cityAdapter, refilled from the province map when a province is clicked.
   */
  private ArrayList<FindStoreFilterEntity.CityBean> cityList = new ArrayList<>();
  //已购门店所选的城市
  private ArrayList<FindStoreFilterEntity.CityBean> buyedCities = new ArrayList<>();

  /**
   * Maps a city name to its district beans, and city clicks read it directly. When two cities
   * share a name, put keeps only the one parsed last.
   */
  private HashMap<String, ArrayList<AreaBean>> cityAreaMap = new HashMap<>();
  private ArrayList<HashMap<String, ArrayList<AreaBean>>> cityAreaMaps = new ArrayList<>();
  /**
   * The district list shown by areaAdapter. A city click replaces this reference with a new list,
   * so the district click handler reads whichever list was last shown.
   */
  private ArrayList<AreaBean> areaList = new ArrayList<>();

  private FilterAdapter provinceAdapter, cityAdapter, areaAdapter;

  private ArrayList<FindStoreFilterEntity.CityBean> cityHolder = new ArrayList<>();

  //当前选择的省，市，区域
  private String selectedProvince = "", selectedCity = "", selectedArea = "";

  /**
   * Holds this activity, used for the resource lookup in onViewClicked.
   */
  private Context context;
  private TencentLocationManager locationManager;
  /**
   * Coordinates from the last successful fix. They stay 0.0 if no fix arrives before the user
   * confirms.
   */
  private double latitude;
  private double longitude;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    setContentView(R.layout.activity_filter_store);
    ButterKnife.bind(this);
    // ButterKnife.bind must run first because initAdapters uses the bound RecyclerViews. The
    // adapters must exist before loadData fills them and setListeners attaches handlers.
    initAdapters();
    requestLocation();
    loadData();
    initBuyedStores();
    setListeners();
  }

  //定位
  public void requestLocation() {
    // Asks for an update every 5000 ms until onDestroy removes the
    // listener.
    TencentLocationRequest request = TencentLocationRequest.create()
        .setRequestLevel(4)
        .setInterval(5000);
    // Registers this activity as the listener; onDestroy removes it with removeUpdates.
    locationManager = TencentLocationManager.getInstance(this);
    // A return of 0 means registration succeeded. Any other code is only logged, and the
    // coordinates then stay at 0.0.
    int error = locationManager.requestLocationUpdates(request, this);
    if (error == 0) {
      LogUtils.verbose(tag, "注册成功");
    } else {
      LogUtils.verbose(tag, "注册失败");
    }
  }

  //初始化适配器，以及三个recyclerview
  public void initAdapters() {
    // Starts with empty lists and only the province panel visible. The city and district panels
    // appear later, in response to clicks.
    provinceList.clear();
    cityList.clear();
    areaList.clear();
    provinceAdapter = new FilterAdapter(R.layout.item_search_tab, provinceList);
    cityAdapter = new FilterAdapter(R.layout.item_search_tab, cityList);
    areaAdapter = new FilterAdapter(R.layout.item_search_tab, areaList);
    AdapterBinder.bind(this, mRvProvince, false, provinceAdapter, 3);
    AdapterBinder.bind(this, mRvCity, false, cityAdapter, 3);
    AdapterBinder.bind(this, mRvArea, false, areaAdapter, 3);
    mClProvince.setVisibility(View.VISIBLE);
    mClCity.setVisibility(View.GONE);
    mClArea.setVisibility(View.GONE);
  }

  //读取本地json文件，生成三个recyclerview的数据源
  public void loadData() {
    // These hold the caller's previous choice. If the caller sent no extras they stay null, and
    // they are returned as null unless the user clicks a row; nullToEmpty below keeps the equals
    // checks safe.
    selectedProvince = getIntent().getStringExtra("province");
    selectedCity = getIntent().getStringExtra("city");
    selectedArea = getIntent().getStringExtra("area");
    try {
      // readAssetFile joins the lines without separators, which still parses, because JSON allows
      // but does not need whitespace between tokens.
      String json = readAssetFile("area_citys.json", this);
      Type listType = new TypeToken<List<FindStoreFilterEntity>>() {
      }.getType();
      // Any parse failure, or a null inside this block, is caught at the end and only printed, so
      // the lists keep whatever was filled before it.
      allProvinces = new Gson().fromJson(json, listType);

      provinceList.clear();
      for (int i = 0; i < allProvinces.size(); i++) {
        FindStoreFilterEntity find = allProvinces.get(i);
        // Both branches leave the province unselected; a match with the caller's province is only
        // logged.
        if (find.getName().equals(UiUtils.nullToEmpty(selectedProvince))) {
          find.setSelected(false);
          LogUtils.verbose(tag, "被选中的省份=" + find.getName());
        } else {
          find.setSelected(false);
        }
        provinceList.add(find);
        // Gson builds List fields as ArrayList, which is why this cast holds for parsed data.
        ArrayList<FindStoreFilterEntity.CityBean> cityBeans = (ArrayList<FindStoreFilterEntity.CityBean>) allProvinces.get(i).getCity();
        provinceCityMap.put(find.getName(), cityBeans);
        provinceCityMaps.add(provinceCityMap);
        // Because cityList is cleared for each province and areaList for each city, after parsing
        // they hold only the last province's cities and the last city's districts. Those panels
        // stay hidden until a click.
        cityList.clear();

        for (int a = 0; a < cityBeans.size(); a++) {
          FindStoreFilterEntity.CityBean cityBean = cityBeans.get(a);
          if (cityBean.getName().equals(UiUtils.nullToEmpty(selectedCity))) {
            cityBean.setSelected(false);
            LogUtils.verbose(tag, "被选中的城市=" + cityBean.getName());
          } else {
            cityBean.setSelected(false);
          }
          cityList.add(cityBean);
          //<area>的节点的json数据
          ArrayList<String> areas = (ArrayList<String>) cityBeans.get(a).getArea();
          // A new list is made for each city and stored in cityAreaMap. It is kept apart from
          // areaList, which is cleared for the next city.
          ArrayList<AreaBean> areaBeans = new ArrayList<>();
          areaList.clear();
          for (int b = 0; b < areas.size(); b++) {
            // Both branches build the same unselected bean; a match with the caller's district is
            // only logged.
            if (areas.get(b).equals(UiUtils.nullToEmpty(selectedArea))) {
              AreaBean areaBean = new AreaBean(areas.get(b), false);
              areaBeans.add(areaBean);
              areaList.add(areaBean);
              LogUtils.verbose(tag, "被选中的区域=" + areaBean.getName());
            } else {
              AreaBean areaBean = new AreaBean(areas.get(b), false);
              areaBeans.add(areaBean);
              areaList.add(areaBean);
            }
          }
          cityAreaMap.put(cityBean.getName(), areaBeans);
          cityAreaMaps.add(cityAreaMap);
          areaAdapter.setNewData(areaList);
        }
        cityAdapter.setNewData(cityList);
      }
      provinceAdapter.setNewData(provinceList);
      LogUtils.verbose(tag, "json=" + json);

      provinceAdapter.performCityClick();
      cityAdapter.performCityClick();
      areaAdapter.performCityClick();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //三个recyclerview的点击事件
  public void setListeners() {
    // Nested scrolling is turned off so each list moves with the parent scroll instead of
    // scrolling on its own.
    mRvProvince.setNestedScrollingEnabled(false);
    mRvCity.setNestedScrollingEnabled(false);
    mRvArea.setNestedScrollingEnabled(false);
    provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The lower panels are hidden and emptied first, so a newly chosen province never shows
        // the previous province's cities or districts.
        mClCity.setVisibility(View.GONE);
        mClArea.setVisibility(View.GONE);
        cityList.clear();
        areaList.clear();
        cityAdapter.setNewData(cityList);
        areaAdapter.setNewData(areaList);
        // Single selection: only index i is marked, and every other province is cleared.
        for (int p = 0; p < provinceList.size(); p++) {
          if (p == i) {
            provinceList.get(i).setSelected(true);
          } else {
            provinceList.get(p).setSelected(false);
          }
        }
        provinceAdapter.setNewData(provinceList);

        String province = provinceList.get(i).getName();
        selectedProvince = province;
        // The province name is looked up in every stored map. If cities are found, they are copied
        // into cityList and the city and district panels are shown; otherwise only the province
        // panel stays visible. For example, a province with 3 cities leaves cityList holding those
        // 3 beans.
        for (int m = 0; m < provinceCityMaps.size(); m++) {
          ArrayList<FindStoreFilterEntity.CityBean> list = provinceCityMaps.get(m).get(province);
          if (list != null && list.size() != 0) {
            mClProvince.setVisibility(View.VISIBLE);
            mClCity.setVisibility(View.VISIBLE);
            mClArea.setVisibility(View.VISIBLE);
            cityList.clear();
            for (int n = 0; n < list.size(); n++) {
              cityList.add(list.get(n));
            }
            cityAdapter.setNewData(cityList);
          } else {
            mClProvince.setVisibility(View.VISIBLE);
            mClCity.setVisibility(View.GONE);
            mClArea.setVisibility(View.GONE);
          }
        }
      }
    });

    cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Districts are cleared first, so a city that has no districts shows nothing rather than
        // the previous city's list.
        mClArea.setVisibility(View.GONE);
        areaList.clear();
        areaAdapter.setNewData(areaList);
        for (int p = 0; p < cityList.size(); p++) {
          if (i == p) {
            cityList.get(i).setSelected(true);
          } else {
            cityList.get(p).setSelected(false);
          }
        }
        cityAdapter.setNewData(cityList);
        String city = cityList.get(i).getName();

        selectedCity = city;

        // 复制一份，避免下次清空时把缓存的区域数据也清掉
        ArrayList<AreaBean> areas = cityAreaMap.get(city);
        // A city missing from cityAreaMap leaves areaList null, and the else branch below then
        // hides the district panel.
        areaList = areas == null ? null : new ArrayList<>(areas);

        if (areaList != null && areaList.size() != 0) {
          mClArea.setVisibility(View.VISIBLE);
          areaAdapter.setNewData(areaList);
        } else {
          mClArea.setVisibility(View.GONE);
        }
      }
    });

    areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // i indexes areaList, the list most recently passed to areaAdapter. Apart from the
        // selection flags, selectedArea is the only state a district click changes.
        selectedArea = areaList.get(i).getName();
        for (int p = 0; p < areaList.size(); p++) {
          if (i == p) {
            areaList.get(i).setSelected(true);
          } else {
            areaList.get(p).setSelected(false);
          }
        }
        areaAdapter.setNewData(areaList);
      }
    });
  }

  //读取本地json文件方法
  public static String readAssetFile(String fileName, Context mContext) {
    // Reads the whole asset with the platform default charset and drops line breaks. On an
    // IOException it prints the trace and returns whatever text was read before the failure.
    StringBuilder builder = new StringBuilder();
    BufferedReader bf = null;
    try {
      AssetManager manager = mContext.getAssets();
      bf = new BufferedReader(new InputStreamReader(manager.open(fileName)));
      String line;
      while ((line = bf.readLine()) != null) {
        builder.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // The reader is closed in finally, so the stream is released even when a read fails. bf
      // stays null if open itself throws.
      if (bf != null) {
        try {
          bf.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return builder.toString();
  }

  @Override
  public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
    // Only a successful fix updates the coordinates. On an error the previous values are kept and
    // a message is logged for each known error code.
    if (TencentLocation.ERROR_OK == error) {
      // 定位成功
      LogUtils.verbose(tag, "定位成功");
      latitude = tencentLocation.getLatitude();
      longitude = tencentLocation.getLongitude();
    } else {
      // 定位失败
      LogUtils.verbose(tag, "定位失败");
      if (1 == error) {
        LogUtils.verbose(tag, "网络问题引起的定位失败");
      } else if (2 == error) {
        LogUtils.verbose(tag, "GPS, Wi-Fi 或基站错误引起的定位失败：\n" +
            "1、用户的手机确实采集不到定位凭据，比如偏远地区比如地下车库电梯内等;\n" +
            "2、开关跟权限问题，比如用户关闭了位置信息，关闭了Wi-Fi，未授予app定位权限等");
      } else if (4 == error) {
        LogUtils.verbose(tag, "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
      } else if (404 == error) {
        LogUtils.verbose(tag, "未知原因引起的定位失败");
      }
    }
  }

  /**
   * Status changes are ignored; only onLocationChanged is used.
   */
  @Override
  public void onStatusUpdate(String s, int i, String s1) {

  }

  /**
   * Confirm returns the three names, plus lat and lng as doubles, with RESULT_OK. Back finishes
   * without calling setResult, so the caller receives the default canceled result.
   */
  @OnClick({R.id.iv_back, R.id.tv_pay})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_pay:
        mTvPay.setBackgroundColor(context.getResources().getColor(R.color.black));
        Intent intent = new Intent();
        intent.putExtra("province", selectedProvince);
        intent.putExtra("city", selectedCity);
        intent.putExtra("area", selectedArea);
        intent.putExtra("lat", latitude);
        intent.putExtra("lng", longitude);

        setResult(RESULT_OK, intent);
        finish();

        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // locationManager is null only if requestLocation never ran.
    if (locationManager != null) locationManager.removeUpdates(this);
  }

  /**
   * Shows a wrapping row of city chips in mRvbuyed, built from a fixed list of seven beans that
   * share one name. A repeat call appends seven more beans and only notifies the existing adapter.
   */
  private void initBuyedStores() {
    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
    //方向 主轴为水平方向，起点在左端 Flex.DIRECTION_ROW,主轴为水平方向，起点在右端 Flex.DIRECTION_ROW_REVERSE
    //主轴为垂直方向，起点在上面Flex.DIRECTION_COLUMN，主轴为垂直方向，起点在下面 Flex.DIRECTION_COLUMN_REVERSE
    layoutManager.setFlexDirection(0);
    // These numeric values are flex settings: direction as the comment above lists, then wrap,
    // which lets the chips flow onto new lines, and then justification.
    layoutManager.setFlexWrap(1);
    layoutManager.setJustifyContent(0);
    mRvbuyed.setLayoutManager(layoutManager);

    FindStoreFilterEntity.CityBean R_BuiedStore = new FindStoreFilterEntity.CityBean();
    R_BuiedStore.setName("广州");
    buyedCities.add(R_BuiedStore);

    FindStoreFilterEntity.CityBean R_BuiedStore1 = new FindStoreFilterEntity.CityBean();
    R_BuiedStore1.setName("广州");
    buyedCities.add(R_BuiedStore1);

    FindStoreFilterEntity.CityBean R_BuiedStore2 = new FindStoreFilterEntity.CityBean();
    R_BuiedStore2.setName("广州");
    buyedCities.add(R_BuiedStore2);

    FindStoreFilterEntity.CityBean R_BuiedStore3 = new FindStoreFilterEntity.CityBean();
    R_BuiedStore3.setName("广州");
    buyedCities.add(R_BuiedStore3);

    FindStoreFilterEntity.CityBean R_BuiedStore4 = new FindStoreFilterEntity.CityBean();
    R_BuiedStore4.setName("广州");
    buyedCities.add(R_BuiedStore4);

    FindStoreFilterEntity.CityBean R_BuiedStore5 = new FindStoreFilterEntity.CityBean();
    R_BuiedStore5.setName("广州");
    buyedCities.add(R_BuiedStore5);

    FindStoreFilterEntity.CityBean R_BuiedStore6 = new FindStoreFilterEntity.CityBean();
    R_BuiedStore6.setName("广州");
    buyedCities.add(R_BuiedStore6);

    // The adapter is created and attached only once; later calls reuse it and just refresh it.
    if (buyedStoreAdapter == null) {
      buyedStoreAdapter = new CityAdapter(this, buyedCities);
      mRvbuyed.setAdapter(buyedStoreAdapter);
      mRvbuyed.setSelected(true);
    } else {
      buyedStoreAdapter.notifyDataSetChanged();
    }
  }
}
