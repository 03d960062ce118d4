// Stand-in backend for the pharmacist-learning Android app: drugs, pharmacies, pharmacists, consultations, prescriptions, herb recognition.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.CRC32;

import static server.Call.check;

final class PharmacyApi {
    private PharmacyApi() {
    }

    static void register(StubServer s) {
        s.on("/api/Drugs/getTags", c -> J.map(c.st.seedList("drugTags"),
                t -> J.obj("tagId", J.s(t, "id"), "tagName", J.s(t, "name"), "imgUrl", c.url(J.s(t, "image")))));
        s.on("/api/Drugs/getCompany", c -> J.map(c.page(c.st.seedList("pharmacies"), "page", 1, 10), p -> pharmacy(c, p)));
        s.on("/api/Drugs/companyInfo", c -> {
            JsonObject p = pharmacyById(c);
            return J.merge(pharmacy(c, p), J.obj("phone", J.s(p, "phone"), "introduce", J.s(p, "introduce"),
                    "drugCount", sold(c.st, J.s(p, "id")).size()));
        });
        s.on("/api/Drugs/getCompanyDrug", c -> {
            String id = J.s(pharmacyById(c), "id");
            return J.map(c.page(sold(c.st, id), "page", 1, 10), d -> drug(c, d, id));
        });
        s.on("/api/Drugs/getClass", c -> J.map(c.page(Store.where(c.st.seedList("drugClasses"),
                k -> J.s(k, "medicineClass").equals(c.str("medicineClass"))), "page", 1, 40), PharmacyApi::drugClass));
        s.on("/api/Drugs/getAllClass", c -> J.map(c.st.seedList("medicineTypes"), t -> J.obj("classId", J.s(t, "id"), "className", J.s(t, "name"),
                "sub", J.map(Store.where(c.st.seedList("drugClasses"), k -> J.s(k, "medicineClass").equals(J.s(t, "id"))),
                        k -> J.obj("classId", J.s(k, "id"), "className", J.s(k, "name"), "sub", names(J.objs(k, "children")))))));
        s.on("/api/Drugs/getTagDrug", c -> drugs(c, d -> J.strs(d.get("tags")).contains(c.str("tagId"))
                || (c.str("tagId").isEmpty() && J.strs(d.get("tags")).contains(tagId(c.st, c.str("tagName"))))));
        s.on("/api/Drugs/searchDrug", c -> drugs(c, d -> J.s(d, "name").contains(c.str("searchName"))
                || J.s(d, "manufacturer").contains(c.str("searchName")) || J.s(d, "generic").contains(c.str("searchName"))));
        s.on("/api/Drugs/getClassDrug", c -> {
            Set<String> classes = childClasses(c.st, c.str("subClassId"));
            if (classes.isEmpty()) classes = childClasses(c.st, c.str("classId"));
            final Set<String> in = classes;
            return drugs(c, d -> in.contains(J.s(d, "classId")));
        });
        s.on("/api/Drugs/drugInfo", PharmacyApi::drugInfo);
        pharmacists(s);
        consultations(s);
        s.on("/api/zhong_yao/upLoadImagePy", PharmacyApi::recognise);
        s.on("/api/zhong_yao/upLoadImage", PharmacyApi::feedback);
    }

    // ---- pharmacies and drugs ----

    private static JsonObject pharmacy(Call c, JsonObject p) {
        return J.obj("companyId", J.s(p, "id"), "company", J.s(p, "name"), "address", J.s(p, "address"), "imgUrl", c.url(J.s(p, "image")),
                "provinceid", J.s(p, "provinceid"), "cityid", J.s(p, "cityid"), "areaid", J.s(p, "areaid"), "id", J.s(p, "id"));
    }

    private static JsonObject pharmacyById(Call c) {
        JsonObject p = Store.byKey(c.st.seedList("pharmacies"), "id", c.str("companyId", "CompanyID", "company_id", "id"));
        check(p != null, 404, "药店不存在");
        return p;
    }

    private static List<JsonObject> sold(Store st, String pharmacyId) {
        return Store.where(st.seedList("drugs"), d -> Store.byKey(J.objs(d, "sellers"), "pharmacyId", pharmacyId) != null);
    }

    private static List<JsonObject> names(List<JsonObject> classes) {
        return J.map(classes, k -> J.obj("classId", J.s(k, "id"), "className", J.s(k, "name")));
    }

    private static JsonObject drugClass(JsonObject k) {
        return J.obj("classId", J.s(k, "id"), "className", J.s(k, "name"), "subset", names(J.objs(k, "children")));
    }

    /** A class id: a sub-class gives itself, a class gives all its sub-classes; empty when unknown. */
    private static Set<String> childClasses(Store st, String id) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject k : st.seedList("drugClasses")) {
            for (JsonObject child : J.objs(k, "children")) if (J.s(k, "id").equals(id) || J.s(child, "id").equals(id)) out.add(J.s(child, "id"));
        }
        return out;
    }

    private static String tagId(Store st, String name) {
        return J.s(Store.byKey(st.seedList("drugTags"), "name", name), "id");
    }

    private static String lowestPrice(List<JsonObject> sellers) {
        double min = Double.MAX_VALUE;
        for (JsonObject s : sellers) min = Math.min(min, J.d(s, "price"));
        return sellers.isEmpty() ? "" : J.money(min);
    }

    private static String sameIds(Store st, JsonObject d) {
        List<String> ids = new ArrayList<>();
        for (JsonObject x : st.seedList("drugs"))
            if (x != d && !J.s(d, "generic").isEmpty() && J.s(x, "generic").equals(J.s(d, "generic"))) ids.add(J.s(x, "id"));
        return String.join(",", ids);
    }

    private static String medicineType(Store st, JsonObject d) {
        for (JsonObject k : st.seedList("drugClasses"))
            if (Store.byKey(J.objs(k, "children"), "id", J.s(d, "classId")) != null)
                return J.s(Store.byKey(st.seedList("medicineTypes"), "id", J.s(k, "medicineClass")), "name");
        return "";
    }

    /** A drug row (DrugListItemBean); the price is that of one pharmacy, or the lowest. */
    private static JsonObject drug(Call c, JsonObject d, String pharmacyId) {
        JsonObject seller = pharmacyId == null ? null : Store.byKey(J.objs(d, "sellers"), "pharmacyId", pharmacyId);
        return J.obj("id", J.s(d, "id"), "name", J.s(d, "name"), "imgUrl", c.url(J.s(d, "image")), "manufacturer", J.s(d, "manufacturer"),
                "price", seller != null ? J.s(seller, "price") : lowestPrice(J.objs(d, "sellers")), "OTC", J.s(d, "otc"),
                "medicine", medicineType(c.st, d), "same_ids", sameIds(c.st, d));
    }

    private static List<JsonObject> drugs(Call c, java.util.function.Predicate<JsonObject> p) {
        return J.map(c.page(Store.where(c.st.seedList("drugs"), p), "page", 1, 10), d -> drug(c, d, null));
    }

    private static Object drugInfo(Call c) {
        JsonObject d = Store.byKey(c.st.seedList("drugs"), "id", c.str("id", "drugID"));
        check(d != null, 404, "药品不存在");
        List<JsonObject> group = new ArrayList<>();
        group.add(d);
        for (String id : J.strs(c.raw("sameIds"))) {
            JsonObject x = Store.byKey(c.st.seedList("drugs"), "id", id);
            if (x != null && x != d) group.add(x);
        }
        List<JsonObject> sellers = new ArrayList<>();
        for (JsonObject g : group)
            for (JsonObject s : J.objs(g, "sellers"))
                sellers.add(J.obj("price", J.s(s, "price"), "drugId", J.s(g, "id"), "companyId", J.s(s, "pharmacyId"),
                        "company", J.s(Store.byKey(c.st.seedList("pharmacies"), "id", J.s(s, "pharmacyId")), "name")));
        sellers.sort((a, b) -> Double.compare(J.d(a, "price"), J.d(b, "price")));
        List<JsonObject> intro = new ArrayList<>();
        for (JsonObject i : J.objs(d, "introduce"))
            intro.add(J.obj("infoId", J.s(d, "id") + "-" + intro.size(), "title", J.s(i, "title"), "describe", J.s(i, "describe"), "system_drugs_id", J.s(d, "id")));
        return J.obj("info", J.obj("imgUrl", c.url(J.s(d, "image")), "name", J.s(d, "name"), "manufacturer", J.s(d, "manufacturer"),
                "price", lowestPrice(J.objs(d, "sellers")), "OTC", J.s(d, "otc")), "company", sellers, "drug_introduce", intro,
                "illustrate", J.objs(d, "illustrate"));
    }

    // ---- pharmacists ----

    private static JsonObject pharmacist(Call c, String roomId) {
        JsonObject p = Store.byKey(c.st.seedList("pharmacists"), "roomId", roomId);
        check(p != null, 404, "药师不存在");
        return p;
    }

    private static int status(Store st, JsonObject p) {
        JsonObject o = Store.byKey(st.t("roomStatus"), "roomId", J.s(p, "roomId"));
        return o != null ? J.i(o, "status") : J.i(p, "status");
    }

    private static void setStatus(Store st, JsonObject p, int status) {
        st.t("roomStatus").remove(Store.byKey(st.t("roomStatus"), "roomId", J.s(p, "roomId")));
        st.t("roomStatus").add(J.obj("roomId", J.s(p, "roomId"), "status", status));
    }

    /** A pharmacist as every bean reads one (DoctorEntity, PharmacistBean, DruggistBean, PharmacistGuidanceBean). */
    private static JsonObject ys(Call c, JsonObject p) {
        String room = J.s(p, "roomId");
        int answered = J.i(p, "qaTotal") + Store.where(c.st.t("prescriptions"), r -> room.equals(J.s(r, "room_id"))).size();
        return J.obj("room_id", J.i(p, "roomId"), "zhichi_id", J.s(p, "zhichiId"), "zhichi_name", J.s(p, "zhichiName"), "ys_name", J.s(p, "name"),
                "ys_phone", J.s(p, "phone"), "ys_avatar", c.url(J.s(p, "avatar")), "company_id", J.s(p, "pharmacyId"),
                "ys_pharmacy", J.s(Store.byKey(c.st.seedList("pharmacies"), "id", J.s(p, "pharmacyId")), "name"),
                "ys_good_at", J.s(p, "goodAt"), "ys_des", J.s(p, "des"), "ys_zizhi_name", J.i(p, "zizhi"), "ys_zizhi_num", J.s(p, "zizhiNum"),
                "ys_zizhi_proof", c.url(J.s(p, "proof")), "ys_work_age", J.s(p, "workAge"), "status", status(c.st, p),
                "qaTotal", answered, "answers", answered, "account_status", 1, "check_status", 1, "create_time", J.s(p, "since"),
                "last_login_time", J.s(p, "since"), "ys_passwd", "", "ys_room_token", "");
    }

    private static void pharmacists(StubServer s) {
        s.flat("/api/YsVideo/getRandomYaoshiList", c -> {
            List<JsonObject> all = new ArrayList<>(c.st.seedList("pharmacists"));
            all.sort((a, b) -> status(c.st, a) != status(c.st, b) ? (status(c.st, a) == 1 ? -1 : status(c.st, b) == 1 ? 1 : 0)
                    : J.i(b, "qaTotal") - J.i(a, "qaTotal"));
            return J.map(all.subList(0, Math.min(4, all.size())), p -> ys(c, p));
        });
        s.on("/api/YsVideo/getCompanyList", c -> J.map(Store.where(c.st.seedList("pharmacies"),
                ph -> Store.byKey(c.st.seedList("pharmacists"), "pharmacyId", J.s(ph, "id")) != null), ph -> pharmacy(c, ph)));
        s.on("/api/YsVideo/getYaoshiList", c -> {
            String id = c.str("company_id", "companyId", "id");
            List<JsonObject> list = J.map(Store.where(c.st.seedList("pharmacists"), p -> J.s(p, "pharmacyId").equals(id)), p -> ys(c, p));
            return J.obj("total", list.size(), "freeTotal", Store.where(list, p -> J.i(p, "status") == 1).size(), "list", c.page(list, "page", 1, 20));
        });
        s.on("/api/YsVideo/getYaoshiDetail", c -> ys(c, pharmacist(c, c.str("room_id", "id"))));
        s.on("/api/Yschat/ysList", c -> {
            int kind = c.num("ys_zizhi_name", 0);
            List<JsonObject> list = Store.where(c.st.seedList("pharmacists"), p -> kind == 0 || J.i(p, "zizhi") == kind);
            JsonObject u = c.userOrNull();
            return J.obj("count", list.size(), "is_info", u != null && inquiry(c.st, u) != null ? 1 : 0,
                    "list", J.map(c.page(list, "page", 1, 10), p -> ys(c, p)));
        });
        s.on("/api/YsVideo/noticeYaoshiVideo", PharmacyApi::videoStart);
        s.on("/api/YsVideo/noticeUserVideo", PharmacyApi::videoStart);
        s.on("/api/YsVideo/endUserVideo", c -> {
            JsonObject u = c.user();
            JsonObject p = pharmacist(c, c.str("room_id", "roomId"));
            setStatus(c.st, p, 1);
            JsonObject r = Store.byKey(c.st.mine("prescriptions", u), "psp_id", c.str("psp_id"));
            if (r == null) r = latest(Store.where(c.st.mine("prescriptions", u), x -> J.s(x, "room_id").equals(J.s(p, "roomId")) && J.i(x, "psp_status") == 1));
            if (r != null) {
                r.addProperty("psp_status", 2);
                r.addProperty("check_time", Store.now());
                r.addProperty("remark", "药师" + J.s(p, "name") + "已审核，请遵医嘱用药。");
                c.st.notify(u, "处方审核完成", "您的处方（编号 " + J.s(r, "psp_id") + "）已由药师审核。");
            }
            return J.obj("room_id", J.i(p, "roomId"), "status", 1, "psp_id", J.s(r, "psp_id"));
        });
    }

    /** A video consultation starts: the pharmacist is busy ("问诊中") until it ends. */
    private static Object videoStart(Call c) {
        c.user();
        JsonObject p = pharmacist(c, c.str("room_id", "roomId"));
        setStatus(c.st, p, 2);
        return J.obj("room_id", J.i(p, "roomId"), "status", 2);
    }

    private static JsonObject latest(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    // ---- consultation form and prescriptions ----

    private static JsonObject inquiry(Store st, JsonObject u) {
        return latest(st.mine("inquiries", u));
    }

    private static List<String> tags(Call c, String kind) {
        return J.strs(c.st.seedObj("inquiryTags").get(kind));
    }

    /** The history tags the forms list; "无" has its own button there. */
    private static List<String> illnesses(Call c) {
        List<String> out = new ArrayList<>(tags(c, "medical"));
        out.remove("无");
        return out;
    }

    /** Reads and checks the health fields shared by the consultation form and the prescription form. */
    private static JsonObject health(Call c) {
        check(!c.str("name").isEmpty(), 400, "请输入姓名");
        check(!c.str("age").isEmpty() && c.str("age").matches("\\d{1,3}"), 400, "请输入年龄");
        boolean special = c.num("is_special", 2) == 1;
        List<String> specialTags = J.strs(c.raw("special_tag")), history = J.strs(c.raw("medical_history"));
        check(!special || !specialTags.isEmpty(), 400, "请选择特殊人群标签");
        check(tags(c, "special").containsAll(specialTags), 400, "特殊人群标签不存在");
        check(!history.isEmpty(), 400, "请选择病史标签");
        check(tags(c, "medical").containsAll(history), 400, "病史标签不存在");
        check(!history.contains("无") || history.size() == 1, 400, "“无”不能与其他病史同时选择");
        return J.obj("name", c.str("name"), "age", c.str("age"), "is_special", special ? 1 : 2, "special_tag", special ? specialTags : new ArrayList<>(),
                "medical_history", history, "is_allergy", c.num("is_allergy", 2) == 1 ? 1 : 2);
    }

    private static void consultations(StubServer s) {
        s.on("/api/Yschat/getInquiryChat", c -> {
            JsonObject i = inquiry(c.st, c.user());
            return J.obj("char_info", i == null ? null : AccountApi.bare(i), "special", tags(c, "special"), "medical", illnesses(c));
        });
        s.on("/api/Yschat/editInquiryChat", c -> {
            JsonObject u = c.user();
            JsonObject row = health(c);
            c.st.t("inquiries").remove(inquiry(c.st, u));
            row.addProperty("uid", J.i(u, "id"));
            c.st.t("inquiries").add(row);
            c.message = "提交成功";
            return "";
        });
        s.on("/api/YsVideo/getUserChuFangInfo", c -> {
            JsonObject u = c.user();
            JsonObject last = latest(c.st.mine("prescriptions", u));
            JsonObject base = last != null ? AccountApi.bare(last) : inquiry(c.st, u) != null ? AccountApi.bare(inquiry(c.st, u)) : new JsonObject();
            for (String k : new String[]{"psp_id", "name", "age", "idcard", "disease", "psp_url"}) if (!base.has(k)) base.addProperty(k, "");
            if (!base.has("disease_url")) base.add("disease_url", J.of(new ArrayList<>()));
            base.add("special", J.of(tags(c, "special")));
            base.add("medical", J.of(illnesses(c)));
            return base;
        });
        s.on("/api/YsVideo/editUserChuFangInfo", PharmacyApi::editPrescription);
        s.on("/api/YsVideo/getUserChuFangList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : c.st.mine("prescriptions", c.user()))
                list.add(0, J.obj("psp_id", J.s(r, "psp_id"), "name", J.s(r, "name"), "user_id", J.s(r, "uid"), "ys_name", J.s(r, "ys_name"),
                        "psp_status", J.i(r, "psp_status"), "check_time", J.s(r, "check_time"), "create_time", J.s(r, "create_time")));
            return J.obj("list", list);
        });
        s.on("/api/YsVideo/getUserChuFangDetail", c -> {
            JsonObject r = Store.byKey(c.st.mine("prescriptions", c.user()), "psp_id", c.str("psp_id"));
            check(r != null, 404, "处方不存在");
            return J.obj("psp_id", J.s(r, "psp_id"), "psp_url", J.s(r, "psp_url"), "remark", J.s(r, "remark"), "ys_command", r.get("ys_command"));
        });
    }

    private static Object editPrescription(Call c) {
        JsonObject u = c.user();
        JsonObject row = health(c);
        String idcard = c.str("idcard");
        check(!idcard.isEmpty(), 400, "请输入身份证号");
        check(idcard.matches("\\d{15}|\\d{17}[\\dXx]"), 400, "请输入合法的身份证号");
        check(!c.str("psp_url").isEmpty(), 400, "请上传处方");
        JsonObject p = pharmacist(c, c.str("room_id", "roomId"));
        List<String> pics = J.strs(c.raw("disease_url"));
        check(pics.size() <= 4, 400, "最多添加4张图片");
        JsonObject r = Store.byKey(c.st.mine("prescriptions", u), "psp_id", c.str("psp_id"));
        if (r == null || J.i(r, "psp_status") != 1) {
            r = J.obj("psp_id", String.valueOf(c.st.nextId()), "uid", J.i(u, "id"), "psp_status", 1, "check_time", "", "remark", "",
                    "ys_command", new ArrayList<>(), "create_time", Store.now());
            c.st.t("prescriptions").add(r);
        }
        for (String k : row.keySet()) r.add(k, row.get(k));
        r.addProperty("idcard", idcard);
        r.addProperty("disease", c.str("disease"));
        r.add("disease_url", J.of(pics));
        r.addProperty("psp_url", c.str("psp_url"));
        r.addProperty("room_id", J.s(p, "roomId"));
        r.addProperty("ys_name", J.s(p, "name"));
        c.message = "提交成功";
        return J.obj("psp_id", J.s(r, "psp_id"));
    }

    // ---- herb recognition and its feedback (the know-medicine module) ----

    /** Picks herbs from the seed by a checksum of the uploaded picture: the best match first, then two similar ones. */
    private static Object recognise(Call c) {
        Multipart.Part pic = StubServer.file(c, "pic");
        check(pic.bytes.length > 0, 400, "图片为空，请重新拍摄");
        List<JsonObject> herbs = c.st.seedList("herbs");
        check(!herbs.isEmpty(), 404, "未识别出药材");
        CRC32 crc = new CRC32();
        crc.update(pic.bytes);
        long v = crc.getValue();
        List<JsonObject> out = new ArrayList<>();
        for (int k = 0; k < Math.min(3, herbs.size()); k++) {
            JsonObject h = herbs.get((int) ((v + k) % herbs.size()));
            float similarity = k == 0 ? 80 + v % 20 : 30 + (v >> (4 * k)) % 40;
            out.add(J.obj("index", k, "py_name", J.s(h, "py_name"), "drug_name", J.s(h, "drug_name"), "content", J.s(h, "content"),
                    "model", J.s(h, "model").isEmpty() ? "" : c.url(J.s(h, "model")), "similarity_degree", similarity,
                    "slider", J.map(J.strs(h.get("slider")), c::url)));
        }
        c.message = "识别成功";
        return out;
    }

    private static Object feedback(Call c) {
        String text = c.str("drug_responce", "drug_response");
        check(!text.isEmpty(), 400, "请输入反馈内容");
        check(text.length() <= 200, 400, "反馈内容不能超过200字");
        check(c.str("phone").isEmpty() || Call.PHONE.matcher(c.str("phone")).matches(), 400, "手机号格式不正确");
        check(c.files.size() <= 4, 400, "最多可以添加4张图");
        List<String> urls = new ArrayList<>();
        for (Multipart.Part p : c.files.values()) urls.add(StubServer.keep(c, p));
        c.st.t("feedbacks").add(J.obj("id", c.st.nextId(), "text", text, "phone", c.str("phone"), "py_name", c.str("py_name"),
                "drug_name", c.str("drug_name"), "pics", urls, "time", Store.now()));
        c.message = "反馈成功";
        return "";
    }
}
