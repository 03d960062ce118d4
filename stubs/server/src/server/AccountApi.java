// Stand-in backend for the pharmacist-learning Android app: accounts, profile, addresses, sign-in, points, messages, uploads.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static server.Call.check;

final class AccountApi {
    private AccountApi() {
    }

    /** editMyInfo parameter -> stored user field. */
    private static final String[][] PROFILE = {{"type", "license_type_id"}, {"level", "professional_title_id"},
            {"space", "company_id"}, {"realName", "realName"}, {"id_card", "idcard"}, {"email", "email"},
            {"education", "education"}, {"college", "college"}, {"major", "major"}};

    static void register(StubServer s) {
        s.on("/api/User/sendCode", c -> sendCode(c, "register", false));
        s.on("/api/User/loginSendCode", c -> sendCode(c, "login", true));
        s.on("/api/User/verifyCode", c -> sendCode(c, "reset", true));
        s.on("/api/User/register", AccountApi::register);
        s.on("/api/User/loginByPhoneAndPassword", c -> {
            JsonObject u = known(c, c.str("phone", "tel", "mobile"));
            check(J.s(u, "password").equals(c.str("password", "pwd")), 402, "密码错误");
            c.message = "登录成功";
            return session(c, u);
        });
        s.on("/api/User/loginByPhoneAndVcode", c -> {
            JsonObject u = known(c, c.str("phone", "tel", "mobile"));
            check(c.st.useCode(J.s(u, "phone"), "login", c.str("vcode", "code")), 403, "验证码错误或已过期");
            c.message = "登录成功";
            return session(c, u);
        });
        s.on("/api/User/modify", c -> {
            JsonObject u = known(c, c.str("tel", "phone"));
            String pwd = newPassword(c, c.str("pwd", "password"), c.str("pwdConfirmation"));
            check(c.st.useCode(J.s(u, "phone"), "reset", c.str("code", "vcode")), 403, "验证码错误或已过期");
            u.addProperty("password", pwd);
            c.message = "修改密码成功";
            return "";
        });
        s.on("/api/User/modifyPwd", c -> {
            JsonObject u = c.user();
            check(J.s(u, "password").equals(c.str("oldPwd", "old_pwd", "oldPassword", "old_password", "oldpwd")), 402, "原密码错误");
            u.addProperty("password", newPassword(c, c.str("pwd", "newPwd", "new_pwd", "newPassword", "password"),
                    c.str("pwdConfirmation", "confirmPwd", "rePwd", "newPwdConfirmation")));
            c.message = "修改密码成功";
            return "";
        });
        s.on("/User/Login/tuichu", c -> {
            c.st.dropToken(c.str("token"));
            c.message = "已退出登录";
            return "";
        });
        s.on("/api/User/getCompany", c -> Collections.singletonList(mineCompany(c, c.user())));
        s.on("/api/User/getMyInfo", AccountApi::myInfo);
        s.on("/api/User/editMyInfo", AccountApi::editMyInfo);
        s.on("/api/User/education", c -> c.st.seedList("educations"));
        s.on("/v1/lisenceType", c -> dictionary(c, "licenseTypes", "typeId", "type"));
        s.on("/v1/caste", c -> dictionary(c, "professionalTitles", "casteId", "caste"));
        uploads(s);
        addresses(s);
        s.on("/api/Course/signData", AccountApi::signData);
        s.on("/api/Course/sign", AccountApi::sign);
        s.on("/api/Course/integralDetail", c -> {
            List<JsonObject> rows = c.st.mine("points", c.user());
            Collections.reverse(rows);
            return J.map(c.page(rows, "page", 0, 10), AccountApi::bare);
        });
        s.on("/api/Course/myTaskList", AccountApi::missions);
        s.on("/api/News/getMyNews", c -> {
            List<JsonObject> rows = c.st.mine("messages", c.user());
            Collections.reverse(rows);
            rows.addAll(c.st.seedList("messages"));
            return J.map(c.page(rows, "page", 1, 10), m -> J.obj("id", J.s(m, "id"), "title", J.s(m, "title"), "content", J.s(m, "content"),
                    "imgurl", c.url(J.s(m, "image")), "link", c.url(J.s(m, "link")), "ctime", J.s(m, "time")));
        });
        s.on("/User/Login/memberInfo", AccountApi::memberInfo);
        s.on("/User/Login/editMemberAddress", AccountApi::editMemberAddress);
        s.on("/api/User/companySettled", AccountApi::companySettled);
        s.flat("/api/Yaoshi/addYaoShi", AccountApi::addYaoShi);
        s.on("/api/Api/checkUpdate", AccountApi::checkUpdate);
    }

    // ---- sign-up and log-in ----

    /** Sends a code; mustExist true = the phone must be registered, false = it must not be. */
    private static Object sendCode(Call c, String purpose, boolean mustExist) {
        String phone = c.str("phone", "tel", "mobile");
        Call.phone(phone);
        boolean exists = c.st.userByPhone(phone) != null;
        check(!mustExist || exists, 404, "该手机号未注册，请先注册");
        check(mustExist || !exists, 409, "该手机号已注册，请直接登录");
        c.st.newCode(phone, purpose);
        c.message = "发送成功";
        return "";
    }

    private static JsonObject known(Call c, String phone) {
        Call.phone(phone);
        JsonObject u = c.st.userByPhone(phone);
        check(u != null, 404, "该手机号未注册，请先注册");
        return u;
    }

    private static String newPassword(Call c, String pwd, String confirm) {
        check(!pwd.isEmpty(), 400, "密码不能为空");
        check(confirm.isEmpty() || confirm.equals(pwd), 400, "两次输入密码不一致");
        check(pwd.length() >= 6 && pwd.length() <= 12, 400, "密码请控制在6-12位");
        return pwd;
    }

    private static Object register(Call c) {
        String phone = c.str("phone", "tel", "mobile");
        Call.phone(phone);
        check(c.st.userByPhone(phone) == null, 409, "该手机号已注册，请直接登录");
        String pwd = newPassword(c, c.str("password", "pwd"), "");
        check(c.st.useCode(phone, "register", c.str("vcode", "code")), 403, "验证码错误或已过期");
        JsonObject u = J.obj("id", c.st.nextId(), "phone", phone, "password", pwd, "nickName", "学员" + phone.substring(7),
                "realName", "", "imgUrl", "", "idcard", "", "email", "", "education", "", "college", "", "major", "",
                "license_type_id", "", "professional_title_id", "", "company_id", "", "create_time", Store.now());
        c.st.t("users").add(u);
        c.st.notify(u, "欢迎加入", "注册成功，快去课堂开始学习吧！");
        c.message = "注册成功";
        return session(c, u);
    }

    /** The logged-in user as the app keeps it (its Usertest bean). */
    private static JsonObject session(Call c, JsonObject u) {
        int id = J.i(u, "id");
        return J.obj("userId", id, "id", id, "u_id", id, "token", c.st.newToken(u), "phone", J.s(u, "phone"),
                "nickName", J.s(u, "nickName"), "realName", J.s(u, "realName"), "imgUrl", J.s(u, "imgUrl"), "roomId", "",
                "course_type", c.st.mine("faceSignups", u).isEmpty() ? "0" : "1");
    }

    // ---- profile ----

    static JsonObject company(Store st, JsonObject u) {
        return Store.byKey(st.seedList("companies"), "id", J.s(u, "company_id"));
    }

    private static String displayName(JsonObject u) {
        return J.s(u, "realName").isEmpty() ? J.s(u, "nickName") : J.s(u, "realName");
    }

    private static JsonObject mineCompany(Call c, JsonObject u) {
        JsonObject co = company(c.st, u);
        return J.obj("u_name", displayName(u), "companyId", J.s(u, "company_id"), "company", J.s(co, "name"),
                "address", J.s(co, "address"), "integral", c.st.points(u), "imgUrl", J.s(u, "imgUrl"),
                "license_type", J.s(c.st.seedObj("licenseTypes"), J.s(u, "license_type_id")));
    }

    static boolean profileComplete(Store st, JsonObject u) {
        JsonObject i = info(st, u);
        return J.i(i, "real_name_info") == 1 && J.i(i, "education_info") == 1 && !J.s(u, "company_id").isEmpty();
    }

    private static JsonObject info(Store st, JsonObject u) {
        boolean real = !J.s(u, "realName").isEmpty() && !J.s(u, "idcard").isEmpty();
        boolean edu = !J.s(u, "education").isEmpty() && !J.s(u, "college").isEmpty() && !J.s(u, "major").isEmpty();
        return J.obj("name", J.s(u, "realName"), "phone", J.s(u, "phone"), "idcard", J.s(u, "idcard"), "email", J.s(u, "email"),
                "education", J.s(u, "education"), "college", J.s(u, "college"), "major", J.s(u, "major"),
                "real_name_info", real ? 1 : 0, "education_info", edu ? 1 : 0, "address_info", st.mine("addresses", u).isEmpty() ? 0 : 1,
                "company", J.s(company(st, u), "name"), "company_id", J.s(u, "company_id"),
                "license_type", J.s(st.seedObj("licenseTypes"), J.s(u, "license_type_id")), "license_type_id", J.s(u, "license_type_id"),
                "professional_title", J.s(st.seedObj("professionalTitles"), J.s(u, "professional_title_id")),
                "professional_title_id", J.s(u, "professional_title_id"));
    }

    private static Object myInfo(Call c) {
        JsonObject u = c.user();
        JsonObject i = info(c.st, u);
        Map<String, String> companies = new LinkedHashMap<>();
        for (JsonObject co : c.st.seedList("companies")) companies.put(J.s(co, "id"), J.s(co, "name"));
        return J.obj("data", i, "companys", companies, "professionalTitle", c.st.seedObj("professionalTitles"),
                "licenseType", c.st.seedObj("licenseTypes"), "user", J.obj("realName", J.s(u, "realName"), "imgUrl", J.s(u, "imgUrl"),
                        "space", J.s(i, "company"), "typeName", J.s(i, "license_type")));
    }

    private static Object editMyInfo(Call c) {
        JsonObject u = c.user();
        Map<String, String> changes = new LinkedHashMap<>();
        for (String[] f : PROFILE) if (!c.str(f[0]).isEmpty()) changes.put(f[1], c.str(f[0]));
        String img = c.str("imgId");
        check(!changes.isEmpty() || !img.isEmpty(), 400, "没有要修改的内容");
        String v;
        check((v = changes.get("license_type_id")) == null || c.st.seedObj("licenseTypes").has(v), 400, "请选择执业类型");
        check((v = changes.get("professional_title_id")) == null || c.st.seedObj("professionalTitles").has(v), 400, "请选择证书职级");
        check((v = changes.get("company_id")) == null || Store.byKey(c.st.seedList("companies"), "id", v) != null, 400, "请选择工作单位");
        check((v = changes.get("realName")) == null || v.length() >= 2, 400, "请输入真实姓名");
        check((v = changes.get("idcard")) == null || v.matches("\\d{15}|\\d{17}[\\dXx]"), 400, "身份证号格式不正确");
        check((v = changes.get("email")) == null || v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), 400, "邮箱格式不正确");
        check((v = changes.get("education")) == null || Store.byKey(c.st.seedList("educations"), "id", v) != null, 400, "请选择学历");
        check(img.isEmpty() || c.st.uploads.containsKey(img), 400, "图片不存在，请重新上传");
        for (Map.Entry<String, String> e : changes.entrySet()) u.addProperty(e.getKey(), e.getValue());
        if (!img.isEmpty()) u.addProperty("imgUrl", c.url("/files/" + img));
        c.message = "保存成功";
        return "";
    }

    /** A seed map {id: name} as a list of {idKey: id, nameKey: name, id, name}. */
    private static List<JsonObject> dictionary(Call c, String seedKey, String idKey, String nameKey) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : c.st.seedObj(seedKey).entrySet())
            out.add(J.obj(idKey, e.getKey(), nameKey, e.getValue().getAsString(), "id", e.getKey(), "name", e.getValue().getAsString()));
        return out;
    }

    private static Object memberInfo(Call c) {
        JsonObject u = c.user();
        JsonObject i = info(c.st, u);
        JsonObject user = J.obj("is_member", LearningApi.isVip(c.st, u) ? "1" : "0", "name", J.s(u, "realName"), "phone", J.s(u, "phone"),
                "idcard", J.s(u, "idcard"), "type_id", J.s(u, "license_type_id"), "email", J.s(u, "email"), "company", J.s(i, "company"),
                "company_address", J.s(company(c.st, u), "address"), "schooling", J.s(u, "education"), "professional", J.s(u, "major"),
                "graduate_school", J.s(u, "college"), "ethnic", "", "level", J.s(u, "professional_title_id"), "politics_status", "");
        List<JsonObject> orders = c.st.mine("orders", u);
        JsonObject o = orders.isEmpty() ? null : orders.get(orders.size() - 1);
        return J.obj("user", user,
                "order", o == null ? null : J.obj("id", J.s(o, "id"), "u_id", J.s(u, "id"), "pay_type", J.s(o, "pay_type"),
                        "pay_status", J.s(o, "status"), "sn", J.s(o, "sn"), "price", J.s(o, "price"), "real_price", J.s(o, "price"),
                        "is_discounts", "0", "discounts_price", "0.00", "pay_time", "", "create_time", J.s(o, "create_time")),
                "address", u.get("receipt"));
    }

    /** The receipt header and mailing address of the member (DeliverityAddressActivity); memberInfo returns it. */
    private static Object editMemberAddress(Call c) {
        JsonObject u = c.user();
        check(!c.str("address_company").isEmpty(), 400, "单位或者人名称不能为空");
        JsonObject r = J.obj("id", J.i(u, "id"), "u_id", J.s(u, "id"), "receipt", 1, "create_time", Store.now());
        for (String k : new String[]{"header", "is_poster"}) r.addProperty(k, c.num(k, 0));
        for (String k : new String[]{"address_company", "taxpayers_num", "address_name", "address_phone", "code", "detail_address"})
            r.addProperty(k, c.str(k));
        u.add("receipt", r);
        c.message = "提交成功";
        return "";
    }

    // ---- uploads ----

    private static void uploads(StubServer s) {
        s.on("/api/User/upLoadImage", c -> {
            JsonObject u = c.user();
            String url = StubServer.keep(c, StubServer.file(c, "user_icon"));
            u.addProperty("imgUrl", url);
            c.message = "上传成功";
            return url;
        });
        s.on("/api/User/uploadCompanyImage", c -> StubServer.keep(c, StubServer.file(c, "company")));
        s.on("/api/Public/upload_image", c -> J.obj("pic_url", StubServer.keep(c, StubServer.file(c, "img"))));
        s.on("/api/YsVideo/uploadPic", c -> J.obj("pic_url", StubServer.keep(c, StubServer.file(c, "upload_pic"))));
    }

    // ---- addresses ----

    static JsonObject defaultAddress(Store st, JsonObject u) {
        List<JsonObject> mine = st.mine("addresses", u);
        JsonObject d = Store.find(mine, a -> J.i(a, "is_default") == 1);
        return d != null ? d : mine.isEmpty() ? null : mine.get(0);
    }

    private static JsonObject myAddress(Call c, JsonObject u) {
        JsonObject a = Store.byKey(c.st.mine("addresses", u), "id", c.str("addressId", "address_id", "id"));
        check(a != null, 404, "地址不存在");
        return a;
    }

    private static void setDefault(Call c, JsonObject u, JsonObject a, boolean on) {
        if (on) for (JsonObject x : c.st.mine("addresses", u)) x.addProperty("is_default", 0);
        a.addProperty("is_default", on ? 1 : 0);
    }

    private static void fillAddress(Call c, JsonObject a) {
        for (String k : new String[]{"name", "province", "city", "area", "address"}) if (!c.str(k).isEmpty()) a.addProperty(k, c.str(k));
        String tel = c.str("tel", "phone", "mobile");
        if (!tel.isEmpty()) {
            Call.phone(tel);
            a.addProperty("tel", tel);
            a.addProperty("phone", tel);
        }
        check(!J.s(a, "name").isEmpty(), 400, "请输入收货人姓名");
        check(!J.s(a, "tel").isEmpty(), 400, "请输入联系电话");
        check(!J.s(a, "province").isEmpty() && !J.s(a, "city").isEmpty(), 400, "请选择所在地区");
        check(!J.s(a, "address").isEmpty(), 400, "请输入详细地址");
    }

    private static void addresses(StubServer s) {
        s.on("/api/User/getMyAddress", c -> J.map(c.st.mine("addresses", c.user()), AccountApi::bare));
        s.on("/api/User/addAddress", c -> {
            JsonObject u = c.user();
            JsonObject a = J.obj("id", c.st.nextId(), "uid", J.i(u, "id"), "area", "", "is_default", 0, "create_time", Store.now());
            fillAddress(c, a);
            boolean first = c.st.mine("addresses", u).isEmpty();
            c.st.t("addresses").add(a);
            setDefault(c, u, a, first || c.num("is_default", 0) == 1);
            c.message = "添加成功";
            return J.obj("addressId", J.i(a, "id"), "id", J.i(a, "id"));
        });
        s.on("/api/User/editAddress", c -> {
            JsonObject u = c.user();
            JsonObject a = myAddress(c, u);
            if (c.num("is_deleted", 0) == 1) return deleteAddress(c, a);
            JsonObject edited = a.deepCopy();
            fillAddress(c, edited);
            for (Map.Entry<String, com.google.gson.JsonElement> e : edited.entrySet()) a.add(e.getKey(), e.getValue());
            if (!c.str("is_default").isEmpty()) setDefault(c, u, a, c.num("is_default", 0) == 1);
            c.message = "修改成功";
            return J.obj("addressId", J.i(a, "id"));
        });
        s.on("/api/User/deleteAddress", c -> deleteAddress(c, myAddress(c, c.user())));
        s.on("/api/User/defaultAddress", c -> {
            JsonObject u = c.user();
            setDefault(c, u, myAddress(c, u), c.num("is_default", 1) == 1);
            c.message = "设置成功";
            return "";
        });
    }

    private static Object deleteAddress(Call c, JsonObject a) {
        c.st.t("addresses").remove(a);
        c.message = "删除成功";
        return "";
    }

    /** A stored row without its owner field. */
    static JsonObject bare(JsonObject row) {
        JsonObject o = row.deepCopy();
        o.remove("uid");
        return o;
    }

    // ---- sign-in, points, missions ----

    private static Set<String> signDays(Store st, JsonObject u) {
        Set<String> days = new TreeSet<>();
        for (JsonObject r : st.mine("signs", u)) days.add(J.s(r, "date"));
        return days;
    }

    /** Consecutive signed days up to today (or up to yesterday when today is not signed yet). */
    private static int streak(Set<String> days) {
        LocalDate d = LocalDate.now();
        if (!days.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        for (; days.contains(d.toString()); d = d.minusDays(1)) n++;
        return n;
    }

    private static Object signData(Call c) {
        Set<String> days = signDays(c.st, c.user());
        LocalDate now = LocalDate.now();
        String prefix = String.format("%04d-%02d-", c.num("year", now.getYear()), c.num("month", now.getMonthValue()));
        Map<String, Integer> month = new LinkedHashMap<>();
        for (String d : days) if (d.startsWith(prefix)) month.put(String.valueOf(Integer.parseInt(d.substring(8))), 1);
        return J.obj("continuous", streak(days), "add_sign", days.size(), "monthDays", month,
                "today_sign", days.contains(now.toString()) ? 1 : 0);
    }

    private static Object sign(Call c) {
        JsonObject u = c.user();
        check(!signDays(c.st, u).contains(Store.today()), 409, "今日已签到");
        c.st.t("signs").add(J.obj("uid", J.i(u, "id"), "date", Store.today(), "time", Store.now()));
        int points = J.i(c.st.seed, "signPoints");
        c.st.addPoints(u, points, "每日签到", "签到");
        c.message = "签到成功";
        return J.obj("continuous_day", streak(signDays(c.st, u)), "integral", points);
    }

    private static Object missions(Call c) {
        JsonObject u = c.user();
        Set<String> days = signDays(c.st, u);
        int streak = streak(days);
        return J.map(c.st.seedList("missions"), m -> {
            String kind = J.s(m, "values");
            boolean done;
            if ("day_sign".equals(kind)) done = days.contains(Store.today());
            else if ("continuous_sign_week".equals(kind)) done = streak >= 7;
            else if ("continuous_sign_month".equals(kind)) done = streak >= 30;
            else if ("personal_info".equals(kind)) done = profileComplete(c.st, u);
            else if ("complete_lesson".equals(kind)) done = LearningApi.anyCourseDone(c.st, u);
            else done = LearningApi.anyExamPassed(c.st, u);
            JsonObject o = m.deepCopy();
            o.addProperty("is_complete", done ? 1 : 0);
            o.addProperty("disabled", "0");
            return o;
        });
    }

    // ---- applications and update check ----

    private static Object companySettled(Call c) {
        JsonObject u = c.userOrNull();
        String name = c.str("name");
        check(!name.isEmpty(), 400, "请输入企业名称");
        Call.phone(c.str("mobile", "phone"));
        check(!c.str("province").isEmpty() && !c.str("city").isEmpty(), 400, "请选择所在地区");
        check(!c.str("address").isEmpty(), 400, "请输入详细地址");
        JsonObject row = c.p.deepCopy();
        for (String k : new String[]{"token", "sign", "appid", "u_id"}) row.remove(k);
        row.addProperty("id", c.st.nextId());
        row.addProperty("uid", u == null ? 0 : J.i(u, "id"));
        row.addProperty("status", "审核中");
        row.addProperty("create_time", Store.now());
        c.st.t("settlements").add(row);
        if (u != null) c.st.notify(u, "入驻申请已提交", "企业“" + name + "”的入驻申请已提交，请等待审核。");
        c.message = "提交成功，请等待审核";
        return "";
    }

    private static Object addYaoShi(Call c) {
        JsonObject u = c.userOrNull();
        check(!c.str("ys_name").isEmpty(), 400, "请输入姓名");
        Call.phone(c.str("ys_phone"));
        check(!c.str("ys_zizhi_num").isEmpty(), 400, "请输入资格证书编号");
        check(!c.str("ys_idcard_face").isEmpty() && !c.str("ys_idcard_ne").isEmpty(), 400, "请上传身份证正反面照片");
        check(!c.str("ys_zizhi_proof").isEmpty(), 400, "请上传资格证书照片");
        JsonObject row = J.obj("id", c.st.nextId(), "uid", u == null ? 0 : J.i(u, "id"), "status", "审核中", "create_time", Store.now());
        for (String k : new String[]{"ys_name", "ys_phone", "ys_zizhi_num", "ys_idcard_face", "ys_idcard_ne", "ys_zizhi_proof"}) row.addProperty(k, c.str(k));
        c.st.t("pharmacistApplications").add(row);
        c.message = "信息上传成功";
        return J.obj("id", J.i(row, "id"), "status", "审核中");
    }

    private static Object checkUpdate(Call c) {
        JsonObject up = c.st.seedObj("update");
        String latest = J.s(up, "version");
        boolean android = c.str("type").isEmpty() || "android".equalsIgnoreCase(c.str("type"));
        int need = android && compareVersions(c.str("version"), latest) < 0 ? 1 : 0;
        return J.obj("up_title", J.s(up, "title"), "up_content", J.s(up, "content"), "up_version", latest,
                "up_count", J.s(up, "size"), "url", c.url("/static/app/hnyx" + latest + ".apk"), "up_type", J.s(up, "type"), "need_update", need);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] v, int i) {
        try {
            return i < v.length ? Integer.parseInt(v[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
