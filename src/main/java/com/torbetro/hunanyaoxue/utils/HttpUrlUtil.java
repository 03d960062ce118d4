/*
 * Central table of the server addresses the app calls, plus the labels and icons for two
 * course-module grids. Almost every address is built by appending a path to APP_BASE_URL, which is
 * copied from BaseRequestEntity.BASEURL when the class is first initialized. The three page URLs
 * at the end are fixed absolute addresses and do not follow it. The paths use several different
 * roots, such as /api/, /v1/, /course/, /exam/, /User/ and /news/, and each must match the server
 * route exactly. The class has no methods and keeps no state beyond these static fields. Callers
 * read the fields directly.
 */
package com.torbetro.hunanyaoxue.utils;

import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.hunanyaoxue.R;

/**
 * Only static fields; the first access to any field runs the static initializer, which builds
 * every string and array below once, in declaration order.
 */
public class HttpUrlUtil {
    /**
     * Not final, so none of the URL fields below is a compile-time constant. Each is concatenated
     * at run time while the class initializes, using whatever value this field holds at that
     * moment. The declaration must stay above every field that uses it: static fields initialize
     * top to bottom, and a URL declared earlier would read null and begin with "null/". Assigning
     * a new value to this field later does not rebuild any URL that was already built. Every path
     * below starts with "/", so with a base of B, URL_GET_TYPEINFO becomes B + "/v1/lisenceType".
     * A trailing slash in BASEURL would therefore produce a double slash.
     */
    public static String APP_BASE_URL = BaseRequestEntity.BASEURL;

    // 字典
    public static final String URL_GET_TYPEINFO = APP_BASE_URL + "/v1/lisenceType";

    // 字典
    public static final String URL_GET_CASTE = APP_BASE_URL + "/v1/caste";

    // 字典
    public static final String URL_GET_EDUCATION = APP_BASE_URL + "/api/User/education";

    // 获取我的消息的列表
    public static final String URL_GET_SYSTEM_MESSAGE = APP_BASE_URL + "/api/News/getMyNews";

    // 获取我的积分
    public static final String URL_GET_MYPOINTS = APP_BASE_URL + "/v1/getMyCredit";

    // 上传设备信息
    public static final String URL_ADD_DEVICES_INFO = APP_BASE_URL + "/v1/addDeviceInfo";

    // 注册发送验证码
    public static final String URL_REGISTER_SENDCODE = APP_BASE_URL + "/api/User/sendCode";
    // 登录发送验证码
    public static final String URL_SENDCODE = APP_BASE_URL + "/api/User/loginSendCode";
    // 注册
    public static final String URL_REGISTER = APP_BASE_URL + "/api/User/register";
    // 搜索添加公司
    public static final String URL_SEARCHR_ADD = APP_BASE_URL + "/api/User/getCompanyByKeyWords";
    // 密码登录
    public static final String URL_LOGIN = APP_BASE_URL + "/api/User/loginByPhoneAndPassword";

    // 更改地址
    public final static String URL_GET_MYADDRESS = APP_BASE_URL + "/api/User/getMyAddress";
    /**
     * The add, edit and delete endpoints share the /api/User root with URL_GET_MYADDRESS above.
     * Choosing the default address goes through the separate URL_DEFAULT_ADDRESS.
     */
    public final static String URL_ADD_ADDRESS = APP_BASE_URL + "/api/User/addAddress";
    public final static String URL_EDIT_ADDRESS = APP_BASE_URL + "/api/User/editAddress";
    public final static String URL_DELETE_ADDRESS = APP_BASE_URL + "/api/User/deleteAddress";

    // 验证码登录
    public static final String URL_LOGIN_BYCODE = APP_BASE_URL + "/api/User/loginByPhoneAndVcode";
    // 发送验证码
    public static final String URL_FORGET_PASSWORD_SENDCODE = APP_BASE_URL + "/api/User/verifyCode";
    // 个人信息修改
    public static final String URL_CHANGE_PASSWORD = APP_BASE_URL + "/api/User/modify";
    // 修改密码
    public static final String URL_CHANGE_PSW = APP_BASE_URL + "/api/User/modifyPwd";
    // 查询积分
    public static final String URL_QUERY_CREDIT = APP_BASE_URL + "/course/course/getCredit";

    /**
     * 退出
     */
    public static final String URL_LOGIN_OUT = APP_BASE_URL + "/User/Login/tuichu";
    /**
     * 获取我的学分列表
     */
    public static final String URL_GET_USER_CREDIT = APP_BASE_URL + "/course/course/getUserCredit";
    /**
     * 获取会员信息
     */
    public final static String URL_GET_MEMBERINFO = APP_BASE_URL + "/User/Login/memberInfo";
    /**
     * 修改会员收据抬头与收件地址
     */
    public final static String URL_EDIT_MEMBER_ADDRESS = APP_BASE_URL + "/User/Login/editMemberAddress";
    /**
     * 获取学分课表
     */
    public final static String URL_GET_WEBCOURSE = APP_BASE_URL + "/course/course/getWebCourse";
    /**
     * 我的学分课程
     */
    public final static String URL_GET_USER_WEBCOURSE = APP_BASE_URL + "/course/course/getUserCourse";
    /**
     * 获取首页数据
     */
    public final static String URL_GET_HOMEPAGE = APP_BASE_URL + "/api/News/appMain";
    /**
     * 获取药品分类下拉列表
     */
    public static final String URL_GET_PHARMACYCLASS = APP_BASE_URL + "/api/Drugs/getTags";
    /**
     * 获取药店
     */
    public final static String URL_GET_PHARMACY = APP_BASE_URL + "/api/Drugs/getCompany";
    /**
     * 获取药品分类
     */
    public final static String URL_GET_MEDICINE_CLASS = APP_BASE_URL + "/api/Drugs/getClass";
    /**
     * 获取所有分类
     */
    public static final String URL_GET_ALL_CLASS = APP_BASE_URL + "/api/Drugs/getAllClass";
    /**
     * 获取医药供应商
     */
    public final static String URL_GET_COMPANY_INFO = APP_BASE_URL + "/api/Drugs/companyInfo";
    /**
     * 获取公司药品
     */
    public final static String URL_GET_COMPANY_DRUG = APP_BASE_URL + "/api/Drugs/getCompanyDrug";
    /**
     * 通过tag标签获取药品
     */
    public final static String URL_GET_TAG_DRUG = APP_BASE_URL + "/api/Drugs/getTagDrug";
    /**
     * 通过名称搜索药品
     */
    public static final String URL_GET_SEARCHNAME_DRUG = APP_BASE_URL + "/api/Drugs/searchDrug";
    /**
     * 获取药品详情
     */
    public final static String URL_GET_DRUG_INFO = APP_BASE_URL + "/api/Drugs/drugInfo";
    /**
     * 获取类别下面的全部分类
     */
    public final static String URL_GET_DRUG_CLASS = APP_BASE_URL + "/api/Drugs/getClassDrug";
    /**
     * 获取讲师团课程
     */
    public final static String URL_GET_LECTUREHALL = APP_BASE_URL + "/api/Course/teacherCourse";
    /**
     * 获取讲师团课程分类
     */
    public final static String URL_GET_LECTUREHALL_CLASS = APP_BASE_URL + "/api/Course/getLecturerInfo";
    /**
     * 获取头条
     */
    public final static String URL_GET_PHARMACY_NEWS = APP_BASE_URL + "/api/News/getTopLine";
    /**
     * 获取新闻tab标题
     */
    public final static String URL_GET_NEW_TABTITLES = APP_BASE_URL + "/news/news/news_type_app";
    /**
     * 通过新闻id获取新闻
     */
    public final static String URL_GET_NEWSBYID = APP_BASE_URL + "/news/news/news";
    /**
     * 获取面授地点
     */
    public final static String URL_GET_FACEPLACE = APP_BASE_URL + "/course/course/getFacePlace";
    /**
     * 获取面授课程列表
     */
    public final static String URL_GET_FACECOURSE = APP_BASE_URL + "/course/course/getFaceCourse";
    /**
     * 面授课程详情
     */
    public final static String URL_GET_FACECOURSE_DETAIL = APP_BASE_URL + "/course/course/getFaceCourseById";
    /**
     * 面授报名
     */
    public final static String URL_SIGN_UP = APP_BASE_URL + "/course/course/signUp";

    /**
     * 获取试卷
     */
    public static final String URL_EXAM_DETAIL = APP_BASE_URL + "/exam/Exam/examDetails";
    /**
     * 提交答案
     */
    public static final String URL_SET_RECORD = APP_BASE_URL + "/exam/Exam/setRecord";
    /**
     * 修改个人信息
     */
    public static final String URL_EDIT_MYINFO = APP_BASE_URL + "/api/User/editMyInfo";
    /**
     * 上传图片
     */
    public static final String URL_UPLOADIMG = APP_BASE_URL + "/v1/iosImage";

    /**
     * 设置默认地址
     */
    public static final String URL_DEFAULT_ADDRESS = APP_BASE_URL + "/api/User/defaultAddress";
    /**
     * 切换课程大类
     */
    public static final String URL_REJIGGER_COURSETYPE = APP_BASE_URL + "/course/course/rejiggerCourseType";
    /**
     * 获取用户课程信息
     */
    public static final String URL_GET_USER_LEESON_DETAILS = APP_BASE_URL + "/course/Lesson/getUserLessonDetails";

    /**
     * 获取用户课程信息
     */
    public static final String URL_GET_USER_LESSON_LIST = APP_BASE_URL + "/course/Lesson/getUserLessonList";
    /**
     * 获取课程Lesson
     */
    public static final String URL_GET_WEB_COURSE_LESSON = APP_BASE_URL + "/course/course/getWebCourseLesson";
    /**
     * 获取课程试看Lesson
     */
    public static final String URL_GET_TRY_LESSON = APP_BASE_URL + "/course/lesson/getTryLesson";
    /**
     * 学习记录
     */
    public static final String URL_EDIT_LESSON_RECORD = APP_BASE_URL + "/course/Lesson/editLessonRecord";
    /**
     * 获取快递信息
     */
    public static final String URL_EXPRESS_INFO = APP_BASE_URL + "/User/User/kuaidiInfo";
    /**
     * 编辑签到
     */
    public static final String URL_EDIT_CKECKIN = APP_BASE_URL + "/course/checkin/editCheckin";
    /**
     * 付款
     */
    public static final String URL_PAY_COST = APP_BASE_URL + "/api/Order/appPayment";
    /**
     * 获取的颁奖积分
     */
    public static final String URL_GET_AWARD_SCORE = APP_BASE_URL + "/course/course/getAwardScore";
    /**
     * 获取往期颁奖信息
     */
    public static final String URL_GET_HISTORY_PASSINFO = APP_BASE_URL + "/course/course/getHistoryPassInfo";

    /**
     * 获取我的课程列表
     */
    public static final String URL_COURSE_EXAM_LIST = APP_BASE_URL + "/api/Course/myCourse";

    /**
     * 获取考试提示
     */
    public static final String URL_COURSE_EXAM_TIP = APP_BASE_URL + "/v1/examList";

    /**
     * 提交考试答案
     */
    public static final String URL_COURSE_EXAM_SUBMIT = APP_BASE_URL + "/v1/submitExam";

    /**
     * 获取我的课程列表
     */
    public static final String URL_GET_MY_COURSE = APP_BASE_URL + "/api/Course/getMyCourseList";

    /**
     * 获取我的信息
     */
    public static final String URL_GET_MYINFO = APP_BASE_URL + "/api/User/getMyInfo";

    /**
     * 获取单位列表
     */
    public static final String URL_GET_COMPANY = APP_BASE_URL + "/api/User/getCompany";

    /**
     * 获取我的订单列表
     */

    public static final String URL_GET_MYORDER = APP_BASE_URL + "/api/Order/getMyOrder";
    /**
     * 获取课程列表
     */
    public static final String URL_GET_COURSELIST = APP_BASE_URL + "/api/Course/getLessonList";
    /**
     * 获取课程介绍
     */
    public static final String URL_GET_COURSEINTRODUCE = APP_BASE_URL + "/api/Course/getCourseDetail";

    /**
     * 获取课程目录
     */
    public static final String URL_GET_COURSEDRICTORY = APP_BASE_URL + "/api/Course/lessonList";

    /**
     * 获取记录
     */
    public static final String URL_GET_RECOUD = APP_BASE_URL + "/api/Course/record";
    /**
     * 课程支付
     */
    public static final String URL_GET_CHECKOUT = APP_BASE_URL + "/api/Order/checkout";
    /**
     * 提交播放记录
     */
    public static final String URL_GET_PUTVIDEO = APP_BASE_URL + "/api/Course/setLessonRecord";
    /**
     * 课程轮播图
     */
    public static final String URL_GET_COURSEBANNER = APP_BASE_URL + "/api/Course/banner";
    /**
     * 获取app分类
     */
    public static final String URL_GET_APPMENUS = APP_BASE_URL + "/api/course/getappmenus";
    /**
     * 搜索课程列表
     */
    public static final String URL_GET_SEARCHCOURSE = APP_BASE_URL + "/api/Course/searchLesson";
    /**
     * 精选课程
     */
    public static final String URL_GET_SELECTCOURSE = APP_BASE_URL + "/api/Course/choice";

    /*
     * 检查升级
     */
    public static final String URL_CHECK_UPDATE = APP_BASE_URL + "/api/Api/checkUpdate";

    /**
     * Parallel to SCHOOLMOUDLEIMG: the name at index i is shown with the icon at the same index.
     * Both arrays hold 8 entries, so an entry added, removed or moved in one must be mirrored in
     * the other. For example, index 7 pairs "更多" with R.mipmap.icon_course_more. The field is
     * public, static and not final, so any code can replace the array or change its elements, and
     * every later reader sees the change.
     */
    public static String[] SCHOOLMOUDLENAME = new String[]{"从业基础", "专业知识", "健康养生", "药店营销", "药店管理",
            "品类销售技巧", "实用中医", "更多"};
    /**
     * Holds generated mipmap resource ids, not images. The order follows SCHOOLMOUDLENAME; for
     * instance, index 0 "从业基础" uses icon_middle_base and index 6 "实用中医" uses icon_middle_chinese.
     */
    public static int[] SCHOOLMOUDLEIMG = new int[]{R.mipmap.icon_middle_base,
            R.mipmap.icon_middle_knowledge, R.mipmap.icon_moudle_medicinal,
            R.mipmap.icon_moudle_shop, R.mipmap.icon_moudle_sale,
            R.mipmap.icon_moudle_profession, R.mipmap.icon_middle_chinese,
            R.mipmap.icon_course_more};

    /**
     * A second grid of 8 module names, paired by index with SCHOOLMOUDLEIMGALL just as the first
     * pair is. For example, index 4 "资格考试" goes with icon_moudle_exam and index 7 "健康与营养" with
     * icon_course_nutrition.
     */
    public static String[] SCHOOLMOUDLENAMEALL = new String[]{"药品知识", "药品销售", "店铺管理",
            "慢病管理", "资格考试", "职称考试", "学历提升", "健康与营养"};

    /**
     * Reuses four icons from SCHOOLMOUDLEIMG (medicinal, sale, shop, profession), at different
     * positions than in the first grid. Its length must stay equal to SCHOOLMOUDLENAMEALL.
     */
    public static int[] SCHOOLMOUDLEIMGALL = new int[]{R.mipmap.icon_moudle_medicinal,
            R.mipmap.icon_moudle_sale, R.mipmap.icon_moudle_shop,
            R.mipmap.icon_course_disease_manag, R.mipmap.icon_moudle_exam,
            R.mipmap.icon_moudle_profession, R.mipmap.icon_moudle_education,
            R.mipmap.icon_course_nutrition};
    /**
     * 获取试卷内容
     */
    public static final String URL_EXAM_PAPER = APP_BASE_URL + "/api/Course/examList";
    /**
     * 提交答案
     */
    public static final String URL_SUBMIT_PAPER = APP_BASE_URL + "/api/Course/examResult";
    /**
     * 获取试卷结果
     */
    public static final String URL_GET_EXAM_RESUMT = APP_BASE_URL + "/api/Course/gerExamResult";

    /**
     *  获取任务列表
     */
    public static final String URL_GET_TASK_LIST = APP_BASE_URL + "/api/Course/myTaskList";

    /**
     * 获取签到数据
     */
    public static final String URL_GET_SIGN_DATA = APP_BASE_URL + "/api/Course/signData";
    /**
     * 每日签到
     */
    public static final String URL_DAY_SIGN = APP_BASE_URL + "/api/Course/sign";
    /**
     * 用户积分明细
     */
    public static final String URL_INTERGRAL_DETAIL = APP_BASE_URL + "/api/Course/integralDetail";

    /**
     * 发送入驻验证码
     */
    public static final String URL_SEND_SETTLED_CODE = APP_BASE_URL + "/api/User/sendSettledCode";
    /**
     * 验证入驻验证码
     */
    public static final String URL_CHECK_VCODE_CODE_SETTLED = APP_BASE_URL + "/api/User/checkVCodeSettled";

    /**
     * 企业入驻
     */
    public static final String URL_COMPANY_SETTLED = APP_BASE_URL + "/api/User/companySettled";
    /**
     * 上传认证图片
     */
    public static final String URL_UPLOAD_COMPANY_IMAGE = APP_BASE_URL + "/api/User/uploadCompanyImage";
    /**
     * 获取药事服务列表
     */
    public static final String URL_YS_LIST = APP_BASE_URL + "/api/Yschat/ysList";
    /**
     * 获取问诊信息
     */
    public static final String URL_GET_INQUIRY_CHAT = APP_BASE_URL + "/api/Yschat/getInquiryChat";
    /**
     * 编辑问诊信息
     */
    public static final String URL_EDIT_INQUIRY_CHAT = APP_BASE_URL + "/api/Yschat/editInquiryChat";
    /**
     * 确认问诊
     */
    public static final String URL_CHAT_ONLINE = APP_BASE_URL + "/api/Yschat/chatOnline";
    /**
     * 单位列表
     */
    public static final String URL_GET_COMPANYLIST = APP_BASE_URL + "/api/YsVideo/getCompanyList";
    /**
     * 单位中的药师列表
     */
    public static final String ULR_GET_YAOSHI_LIST = APP_BASE_URL + "/api/YsVideo/getYaoshiList";
    /**
     * 获取药师详情
     */
    public static final String URL_GET_YAOSHI_DETAIL = APP_BASE_URL + "/api/YsVideo/getYaoshiDetail";
    /**
     * 获取用户处方信息
     */
    public static final String URL_GET_USER_CHUFANG_INFO = APP_BASE_URL + "/api/YsVideo/getUserChuFangInfo";
    /**
     * 编辑用户处方
     */
    public static final String URL_EDIT_USER_CHUFANG_INFO = APP_BASE_URL + "/api/YsVideo/editUserChuFangInfo";
    /**
     * 上传处方图片
     */
    public static final String URL_CHUFANG_INFO_UPLOAD_PIC = APP_BASE_URL + "/api/YsVideo/uploadPic";
    /**
     * 上传图片
     */
    public static final String URL_UPLOAD_IMAGE = APP_BASE_URL + "/api/User/upLoadImage";
    /**
     * 上传图片--公共接口
     */
    public static final String URL_PUBLIC_UPLOAD_IMAGE = APP_BASE_URL + "/api/Public/upload_image";
    /**
     * 获取用户处方列表
     */
    public static final String URL_GET_USER_CHUFANG_LIST = APP_BASE_URL + "/api/YsVideo/getUserChuFangList";
    /**
     * 获取用户在线处方信息
     */
    public static final String URL_GET_USER_CHUFANG_DETAIL= APP_BASE_URL + "/api/YsVideo/getUserChuFangDetail";
    /**
     * 药师发布通知
     */
    public static final String URL_NOTICE_YAOSHI =  APP_BASE_URL+"/api/YsVideo/noticeYaoshiVideo";
    /**
     * 用户通知
     */
    public static final String URL_NOTICE_USER_VIDEO = APP_BASE_URL+"/api/YsVideo/noticeUserVideo";
    /**
     * 结束问诊
     */
    public static final String URL_EMD_USER_VIDEO = APP_BASE_URL+"/api/YsVideo/endUserVideo";

    /**
     * Sits under the /api/Course root like the task and sign-in endpoints above, and follows
     * APP_BASE_URL the same way.
     */
    public static final String URL_SCHEDULE_DATA =  APP_BASE_URL+"/api/Course/scheduleData"; //获取提醒数据
    /**
     * 关于我们
     */
    public static final String URL_ABOUT_US = APP_BASE_URL + "/about/aboutwe.html";
    /**
     * 用户协议, 隐私政策 (register and settings)
     */
    public static final String URL_USER_AGREEMENT = APP_BASE_URL + "/frontend_back/user/phone_agreement";
    /**
     * Like URL_ABOUT_US and URL_USER_AGREEMENT, this page is served from the same base host as the
     * API, so changing APP_BASE_URL moves it too. The detail, must-read and VIP pages that follow
     * use fixed absolute addresses that stay the same whatever the base is.
     */
    public static final String URL_PRIVACY_AGREEMENT = APP_BASE_URL + "/app/privacy_agreement.html";
    /**
     * 详情页
     */
    public static final String URL_NEW_DETAIL = "http://api.pharmacy-portal.example/appdetail/appdetail.html" ;

    /**
     * 用户必读
     */
    public static final String URL_USER_READ = "http://api.pharmacy-portal.example/read/index.html";
    /**
     * vip认知
     */
    public static final String URL_VIP_KOWN = "http://www.pharmacy-portal.example/zhuanti/vipiskonw.html";
}
