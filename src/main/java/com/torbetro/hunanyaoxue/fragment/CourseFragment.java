/*
 * Runs the course home screen: a four-column grid of fixed module shortcuts, an image banner, a
 * featured-course list and a search box. initViewsAndEvents binds the views, builds the grid,
 * creates the loading dialog and starts the banner and featured-course requests. onHiddenChanged
 * repeats both requests whenever the fragment is shown again. Each request callback only wraps its
 * result or error text in a Message for mHandler. handleMessage then dismisses the dialog and
 * updates the shared fields list, schoolBnnerBeans and courseTypeBeanList together with the views.
 * Taps on grid cells, banners, list rows and the search action open other activities, some of them
 * only for a logged-in user.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.ActionUrlActivity;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.LoginActivity;
import com.torbetro.hunanyaoxue.activity.SchoolMoudleActivity;
import com.torbetro.hunanyaoxue.activity.VideoHistodyActivity;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.adapter.CourseNetAdapter;
import com.torbetro.hunanyaoxue.adapter.SchoolMoudleAdapter;
import com.torbetro.hunanyaoxue.adapter.SelectCourseAdapter;
import com.torbetro.hunanyaoxue.bean.CourseBannerBean;
import com.torbetro.hunanyaoxue.bean.CourseMoudleBean;
import com.torbetro.hunanyaoxue.bean.CourseTypeBean;
import com.torbetro.hunanyaoxue.bean.SelectCourseBean;
import com.torbetro.hunanyaoxue.bean.WebCourseTotalBean;
import com.torbetro.hunanyaoxue.response.AppMenusResponse;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.GPSUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RoundTransform;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * <p>
 * 描述 ：课堂主页
 * <p>
 */

public class CourseFragment extends BaseFragment implements CourseNetAdapter.CourseNetClickListener,
        SchoolMoudleAdapter.MoudleItemClick,XBanner.XBannerAdapter,XBanner.OnItemClickListener ,SchoolIemOnClickLineer{
    @BindView(R.id.edit_SearchCourse)
    EditText editText;                                                          //搜索框
    List<CourseTypeBean.CourseCategoryBean> courseTypeBeanList = new ArrayList<>();
    //课堂分类
    List<CourseBannerBean.CourseBannerDetailsBean> schoolBnnerBeans;            //Banner标识
    /**
     * Every request method replaces this with a new instance, so it holds the helper of the most
     * recent request.
     */
    private HttpServiceBaseUtils mHttpServiceBaseUtils;                         //获取解析数据
    /**
     * Created in initSetRecycleView before the first request, since every request shows this
     * dialog and every handler case dismisses it.
     */
    private CustomDialogUtil mCustomDialogUtil;                                 //缓存dialog
    /**
     * Grid entries, one per module name, built by initMoudleData.
     */
    ArrayList<AppMenusResponse> hashMapList;                                    //标签名字
    @BindView(R.id.recy_school_gridmoudle)
    RecyclerView recyGlidemoudle;                                               //九格标签
    SchoolMoudleAdapter schoolMoudleAdapter;                                    //标签适配器
    @BindView(R.id.school_banner)                                               //Banner
    XBanner school_banner;                                                      //视图
    @BindView(R.id.school_recycleview)
    RecyclerView schoolRecyclerView;
    /**
     * Featured courses from the last successful response; positions from row taps index into this
     * list.
     */
    List<SelectCourseBean.SelectCourseDetailsBean> list;
    SelectCourseAdapter schoolClassAdapter;
    private Unbinder mUnbinder;
    //进行切换布局
    private final int MSG_TYPE_COURSTYPE_S=0;//课程列表数据正常
    private final int MSG_TYPE_COURSTYPE_E=1;//课程列表数据异常
    private final int MSG_TYPE_COURSEBANNER_S=2;//课程banner数据正常
    private final int MSG_TYPE_COURSEBANNER_E=3;//课程banner数据异常
    private final int MSG_TYPE_COURSESELECT_S=4;//精选课程数据正常
    private final int MSG_TYPE_COURSESELECT_E=5;//精选课程数据异常

    private final int MSG_TYPE_SEARCHCOURSE_S=6;//课程筛选数据正常
    private final int MSG_TYPE_SEARCHCOURSE_E=7;//课程筛选数据异常

    /**
     * 描述 实现Handler
     */

    private Handler mHandler =new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The Handler was created without a Looper, so messages run on the thread that created
            // the fragment; posting results here keeps view updates on that thread.
            switch(msg.what){
                case MSG_TYPE_COURSTYPE_S://课程列表数据正常
                    mCustomDialogUtil.dismissDialog();
                    // The categories are only stored and logged; no view on this screen shows
                    // them.
                    courseTypeBeanList=(List<CourseTypeBean.CourseCategoryBean>) msg.obj;
                    Log.d("课堂类型接口数据",courseTypeBeanList.toString()+".");
                    break;
                case MSG_TYPE_COURSTYPE_E://课程列表数据异常
                    mCustomDialogUtil.dismissDialog();
                    String strError=(String)msg.obj;
                    break;
                case MSG_TYPE_COURSEBANNER_S:
                    mCustomDialogUtil.dismissDialog();
                    // The response list replaces the banner list, and the null check covers a
                    // response that arrives after onDestroyView has cleared the bound views.
                    schoolBnnerBeans=(ArrayList<CourseBannerBean.CourseBannerDetailsBean>) msg.obj;
                    if (school_banner != null) {
                        school_banner.setData(R.layout.layout_banner_image_view, schoolBnnerBeans, null);
                    }
                    Log.d("课堂类型接口数据",schoolBnnerBeans.toString()+".");
                    break;
                case MSG_TYPE_COURSEBANNER_E:
                    mCustomDialogUtil.dismissDialog();
                    String   error=(String)msg.obj;
                    ToastUtil.showShort(getContext(),error+".");
                    // If the banner request failed, schoolBnnerBeans still holds whatever list it
                    // last held, possibly empty. As in the other error cases, the loading dialog
                    // is dismissed here.
                    Log.d("课堂类型接口数据",schoolBnnerBeans.toString()+".");
                    break;
                case MSG_TYPE_COURSESELECT_S:
                    mCustomDialogUtil.dismissDialog();
                    // Kept so that schoolItemonClick can map a tapped position back to its bean.
                    list=(List<SelectCourseBean.SelectCourseDetailsBean>)msg.obj;
                    schoolClassAdapter.setData(list);
                    break;
                case MSG_TYPE_COURSESELECT_E:
                    mCustomDialogUtil.dismissDialog();
                    Log.e("精选课程失败",msg.obj.toString());
                    break;
                case MSG_TYPE_SEARCHCOURSE_S:
                    mCustomDialogUtil.dismissDialog();
                    // After the view is unbound editText is null, so a late search result opens
                    // nothing.
                    if (editText == null) {
                        break;
                    }
                    ArrayList<CourseMoudleBean.CourseMoudleDetainBean>  objectList = (ArrayList<CourseMoudleBean.CourseMoudleDetainBean>)msg.obj;
                    Bundle bundle2 = new Bundle();
                    // difference 1 marks search results, against 0 for a grid tap in
                    // onMoudleItemClick; both open the same activity with request code 2.
                    bundle2.putInt("difference", 1);
                    bundle2.putSerializable("searchData",objectList);     //发送动态Bean类

                    editText.setText("");
                    // The search box is cleared before leaving, so it is empty when the user
                    // returns.
                    readyGoForResult(SchoolMoudleActivity.class, 2, bundle2);//跳转到下一个页面
                    break;
                case MSG_TYPE_SEARCHCOURSE_E:
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(getContext(),"获取数据失败"+msg.obj.toString(),R.mipmap.dui,2000);
                    Log.e("搜索解析后的数据异常：",msg.obj.toString()+"..");
                    break;
            }
        }
    };

    /**
     * 描述：初始化控件
     *
     * @param view        控件view
     */
    @Override
    protected void initViewsAndEvents(View view) {
        //初始化控件
        mUnbinder = ButterKnife.bind(this, view);
        // Order matters: initSetRecycleView creates the dialog helper and starts the requests,
        // then initSetBanner registers this fragment as the banner's image loader and click
        // listener.
        initSetRecycleView();
        initSetBanner();
        //课程搜素监听器
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, final KeyEvent event) {
                //回车键事件
                if (event != null && event.getKeyCode()!=KeyEvent.KEYCODE_ENTER) {
                    // Key events other than Enter are consumed without searching.
                    return true;
                }
                // Enter produces both a DOWN and an UP event; searching only on UP avoids sending
                // the request twice. A keyboard action carries no key event and searches at once.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    //跳转课程搜索结果界面
                    onSearchCourse();

                }
                return true;
            }
        });
    }

    /**
     * 描述：初始化Recycleview的布局管理
     *
     */
    public void initSetRecycleView(){

        //自定义adapter
        schoolMoudleAdapter=new SchoolMoudleAdapter(getContext());
        //设置布局管理器
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),4);
        // Four columns lay the module shortcuts out in rows of four.
        recyGlidemoudle.setLayoutManager(gridLayoutManager);
        //重要的数据拿到并且进行适配器初始化
        initMoudleData();
        //通过父类放法设置数据
        schoolMoudleAdapter.setData(hashMapList);
        recyGlidemoudle.setAdapter(schoolMoudleAdapter);
        //设置监听
        schoolMoudleAdapter.setMoudleItemClick(this);
        //进行dialog实现初始化
        mCustomDialogUtil=new CustomDialogUtil();
        //请求数据并且解析缓存数据
        onNetBanner();
        //公开课中Recycleview数据适配
        //初始化解析类型
        schoolBnnerBeans=new ArrayList<>();
        //创建LinearLayout管理器
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        //设置粗悍布局管理器
        schoolRecyclerView.setLayoutManager(linearLayoutManager);
        //即可实现一次加载
        schoolRecyclerView.setNestedScrollingEnabled(false);
        //创建Adapter
        schoolClassAdapter=new SelectCourseAdapter(getContext());
        //设置监听
        schoolClassAdapter.setSchoolIemOnClickLineer(this);
        //定义适配器
        schoolRecyclerView.setAdapter(schoolClassAdapter);
        //网络请求
        onSelectCourse();
    }

    /**
     * 描述：网络数据加载
     *
     */
    public void netDataMoudle(){
        //请求解析并且缓存数据
        mCustomDialogUtil.showDialog(mContext);
        final Map<String, Object> map = new HashMap<>();
        //拿到缓存管理器的请求接口的数据
        mHttpServiceBaseUtils =new HttpServiceBaseUtils(getContext());
        // Fetches lesson categories as an array of CourseCategoryBean and posts the list or the
        // error text as COURSTYPE messages.
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null , BaseRequestEntity.BASEURL + "/v1/getLessonType", CourseTypeBean.CourseCategoryBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                Message msg=mHandler.obtainMessage(MSG_TYPE_COURSTYPE_S);
                msg.obj=o;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String data) {
                super.error(data);
                Message msg=mHandler.obtainMessage(MSG_TYPE_COURSTYPE_E);
                msg.obj=data;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 描述：实现首页Banner的数据
     *
     */
    public void onNetBanner(){
        //请求解析并且缓存数据
        mCustomDialogUtil.showDialog(mContext);
        //拿到缓存管理器的请求接口的数据
        mHttpServiceBaseUtils=new HttpServiceBaseUtils(getContext());
        // The banner response is parsed into CourseBannerDetailsBean items and reaches the banner
        // view through MSG_TYPE_COURSEBANNER_S.
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null , HttpUrlUtil.URL_GET_COURSEBANNER, CourseBannerBean.CourseBannerDetailsBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                Message msg=mHandler.obtainMessage(MSG_TYPE_COURSEBANNER_S);
                msg.obj=o;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String data) {
                super.error(data);
                Message msg=mHandler.obtainMessage(MSG_TYPE_COURSEBANNER_E);
                msg.obj=data;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 描述：请求精品课程接口的数据
     *
     */
    public void onSelectCourse(){
        //请求解析并且缓存数据
        mCustomDialogUtil.showDialog(mContext);
        //拿到缓存管理器的请求接口的数据
        mHttpServiceBaseUtils =new HttpServiceBaseUtils(getContext());
        // The featured-course response is parsed into SelectCourseDetailsBean items, logged, and
        // handed to the list adapter through MSG_TYPE_COURSESELECT_S.
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null , HttpUrlUtil.URL_GET_SELECTCOURSE, SelectCourseBean.SelectCourseDetailsBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                Message msg=mHandler.obtainMessage(MSG_TYPE_COURSESELECT_S);
                msg.obj=o;
                Log.i("精选课程正确数据",o.toString());
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String data) {
                super.error(data);
                Message msg=mHandler.obtainMessage(MSG_TYPE_COURSESELECT_E);
                msg.obj=data;
                mHandler.sendMessage(msg);
            }
        });


    }

    /**
     * 描述：初始化Banner标识
     *
     */
    public void initSetBanner(){
        //加载布局文件layout_banner_image_view
        //此行代码会调用自定义的loadbanner方法
        school_banner.setmAdapter(this);
        //设置监听
        school_banner.setOnItemClickListener(this);
    }
    /**
     * 描述：重新定义标识数据
     *
     */
    public void initMoudleData(){
        //适配背景和提示词
        hashMapList=new ArrayList<AppMenusResponse>();
        // SCHOOLMOUDLEIMG is indexed with the same i, so it needs at least as many entries as
        // SCHOOLMOUDLENAME. Each icon becomes an android.resource URI built from the package name
        // and the stored resource value.
        for(int i=0;i<HttpUrlUtil.SCHOOLMOUDLENAME.length;i++){
            AppMenusResponse menu=new AppMenusResponse();
            //每个Item的键名定义好了，那么每一个menu就是存入的Item
            menu.setIcon("android.resource://" + mContext.getPackageName() + "/" + HttpUrlUtil.SCHOOLMOUDLEIMG[i]);
            menu.setName(HttpUrlUtil.SCHOOLMOUDLENAME[i]);
            hashMapList.add(menu);
        }
    }

    /**
     * 描述：点击事件监听
     *
     * @param position
     * @param view
     * @param subPosition
     * @param args
     */
    @Override
    public void onMoudleItemClick(View view, int position, int subPosition, Object... args) {
        Bundle bundle=new Bundle();
        // The title is read before position is remapped, so it always matches the tapped cell.
        bundle.putString("tvTitle", HttpUrlUtil.SCHOOLMOUDLENAME[position]);
        //设置值的时候一定要进行处理
        if(position<3){
            position=position+1;
        }else if(position==3){
            position=7;
        }else if(position>=7){
            position=position+1;
        }
        // classId is the remapped position: 0–2 become 1–3, 3 becomes 7, 4–6 stay as they are, and
        // 7 and above shift up by one. Example: tapping index 3 sends 7, and index 8 sends 9.
        bundle.putInt("classId",position);
        bundle.putInt("difference",0);
        //跳转至详情界面
        readyGoForResult(SchoolMoudleActivity.class,2,bundle);
    }


    @Override
    public void schoolItemonClick(View view, int position, int subPosition, Object... args) {

        // A login flag in shared preferences decides between opening the course and opening the
        // login screen.
        if(SPUtil.getShareBooleanData("IS_LOGIN")){
            SelectCourseBean.SelectCourseDetailsBean list_SchoolClass=list.get(position);
            // Keys and values pair by index: free is parsed to an Integer, then lessonId, then
            // is_buy as an Integer, and the last lesson read goes under last_video.
            skip(new String[]{"free","lessonId","is_buy","last_video"},new Serializable[]{DataConversionUtil.parseInteger(list_SchoolClass.getFree()),
                    list_SchoolClass.getLessonId(),Integer.valueOf(list_SchoolClass.getIs_buy()),list_SchoolClass.getLast_reader_lesson()}, CourseBuyActivity.class, false);
        }else{
            skip(LoginActivity.class, false);
        }
    }

    /**
     * 描述：重写xbanner类的方法实现Banner图片加载
     *
     * @param banner
     * @param model
     * @param view
     * @param position
     */
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        //三个参数为：上下文，图片地址可以是一个url，也可以是一个resouceId,二者选其一，第三个为显示的imageview的对象

        Glide.with(this).load(schoolBnnerBeans.get(position).getImgUrl()).centerCrop().
                transform(new RoundTransform(getContext(), 2)).
                placeholder(R.mipmap.icon_defualt_banner).
                error(R.mipmap.icon_defualt_banner).into((ImageView) view);


    }

    /**
     * 描述：重写xbanner类的监听器
     *
     * @param banner
     * @param position
     */
    @Override
    public void onItemClick(XBanner banner, int position) {
        // Banners with a null or empty link do nothing on tap; others open their link in
        // ActionUrlActivity under the key url.
        if (schoolBnnerBeans.get(position).getLink() == null || schoolBnnerBeans.get(position).getLink().isEmpty())
            return;
        skip("url",schoolBnnerBeans.get(position).getLink(), ActionUrlActivity.class, false);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_course;
    }

    @Override
    public void clickStudy(WebCourseTotalBean.WebCourseBean bean, boolean jumpFlag) {

    }

    @Override
    public void clickExam(WebCourseTotalBean.WebCourseBean bean) {

    }

    /**
     * Binds both header icons to this method; the consult icon only shows a toast.
     */
    @OnClick({R.id.img_consulting, R.id.img_history})
    /**
     * 点击事件
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_consulting:
                //实现咨询功能
                ToastUtil.showShort(this.getContext(),"点击咨询");
                break;
            case R.id.img_history:
                //实现课程历史记录
                //登录请求数据
                if(SPUtil.getShareBooleanData("IS_LOGIN")){
                    // Viewing history needs a login, as opening a course row does.
                    skip(VideoHistodyActivity.class, false);
                }else{
                    skip(LoginActivity.class, false);
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay starts on resume and stops on stop, so the banner does not cycle while the
        // screen is out of view.
        school_banner.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();
        school_banner.stopAutoPlay();

    }

    @Override
    protected void lazyLoadGetData() {

    }

    @Override
    public void onDestroyView() {
        // mUnbinder is null if the view was never bound; unbinding nulls the bound views, which
        // the banner and search cases in mHandler check before touching them.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }


    /**
     * 描述：搜索课程请求接口
     *
     */
    public void onSearchCourse(){
        //请求解析并且缓存数据
        mCustomDialogUtil.showDialog(mContext);
        //拿到缓存管理器的请求接口的数据
        mHttpServiceBaseUtils =new HttpServiceBaseUtils(getContext());
        final Map<String, Object> map = new HashMap<>();
        // The search sends the box's current text as lessonName, and results come back as
        // CourseMoudleDetainBean items.
        map.put("lessonName",editText.getText().toString());
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(map , HttpUrlUtil.URL_GET_SEARCHCOURSE, CourseMoudleBean.CourseMoudleDetainBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                Message msg=mHandler.obtainMessage(MSG_TYPE_SEARCHCOURSE_S);
                msg.obj=o;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String data) {
                super.error(data);
                Message msg=mHandler.obtainMessage(MSG_TYPE_SEARCHCOURSE_E);
                msg.obj=data;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    //必须调用，用于清除gps
    @Override
    public void onDestroy() {
        super.onDestroy();
        //必须调用用于停止定位
        GPSUtil.getInstance(mContext).removeLocationUpdatesListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads the banner and the featured list, each with the
        // loading dialog until its response arrives.
        if(!hidden){
            onNetBanner();
            onSelectCourse();
        }
    }
}
