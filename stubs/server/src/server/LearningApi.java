// Stand-in backend for the pharmacist-learning Android app: courses, study progress, ratings, exams, orders, VIP, lives, news.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;

import static server.Call.check;

final class LearningApi {
    private LearningApi() {
    }

    static void register(StubServer s) {
        s.on("/api/News/appMain", LearningApi::home);
        s.on("/api/Course/banner", c -> J.map(c.st.seedList("courseBanners"), b -> banner(c, b)));
        s.on("/api/Course/choice", c -> items(c, co -> J.b(co, "choice")));
        s.on("/api/Course/searchLesson", c -> items(c, co -> matches(co, c.str("lessonName", "lesson_name"))));
        s.on("/api/Course/getLessonList", LearningApi::category);
        s.on("/api/Course/getNewLessonList", LearningApi::category);
        s.flat("/api/course/getappmenus", c -> J.map(c.st.seedList("courseCategories"),
                k -> J.obj("id", J.i(k, "id"), "name", J.s(k, "name"), "icon", c.url(J.s(k, "icon")))));
        s.flat("/api/Course/getCourseDetail", c -> detail(c, course(c)));
        s.flat("/api/Company/getCourseDetail", c -> detail(c, course(c)));
        s.on("/api/Course/lessonList", LearningApi::directory);
        s.on("/api/Course/setLessonRecord", LearningApi::progress);
        s.on("/api/Course/record", LearningApi::history);
        s.flat("/api/user_lesson/add", LearningApi::signUpCourse);
        s.flat("/api/Grade/addGrade", LearningApi::addGrade);
        s.flat("/api/Grade/getGrade", LearningApi::grades);
        s.on("/api/Course/getMyCourseList", LearningApi::myCourses);
        s.flat("/api/company/getRecommend", c -> {
            JsonObject co = AccountApi.company(c.st, c.user());
            check(co != null, 201, "您还没有加入企业");
            return J.obj("company", J.obj("id", J.i(co, "id"), "user_nickname", J.s(co, "name"), "logo_url", c.url(J.s(co, "logo"))));
        });
        s.flat("/api/Company/getCompanyCourse", LearningApi::companyCourses);
        s.flat("/api/Company/searchLesson", LearningApi::companyCourses);
        s.on("/api/Course/myCourse", LearningApi::examList);
        s.on("/api/Course/examList", c -> {
            JsonObject u = c.user();
            JsonObject co = course(c);
            check(access(c.st, u, co), 403, "请先报名或购买该课程");
            check(courseDone(c.st, u, co), 403, "请先完成课程学习");
            return paper(c, co, null);
        });
        s.on("/api/Course/examResult", LearningApi::submitPaper);
        s.on("/api/Course/gerExamResult", c -> {
            JsonObject u = c.user();
            JsonObject co = course(c);
            JsonObject r = result(c.st, u, co);
            check(r != null, 404, "暂无考试记录");
            return paper(c, co, r);
        });
        s.on("/course/course/getUserCredit", LearningApi::credits);
        orders(s);
        lives(s);
        faceCourses(s);
        news(s);
    }

    // ---- courses ----

    private static List<JsonObject> publicCourses(Store st) {
        return Store.where(st.seedList("courses"), co -> J.i(co, "companyId") == 0);
    }

    private static JsonObject course(Call c) {
        JsonObject co = Store.byKey(c.st.seedList("courses"), "id", c.str("lesson_id", "lessonId", "id"));
        check(co != null, 404, "课程不存在");
        return co;
    }

    private static boolean matches(JsonObject co, String q) {
        return q.isEmpty() || J.s(co, "name").contains(q) || J.s(co, "lecturer").contains(q) || J.s(co, "tags").contains(q);
    }

    private static String payPrice(JsonObject co) {
        return J.s(co, "discount").isEmpty() ? J.s(co, "price") : J.s(co, "discount");
    }

    private static Predicate<JsonObject> ofCourse(JsonObject co) {
        String id = J.s(co, "id");
        return r -> id.equals(J.s(r, "lessonId"));
    }

    private static boolean enrolled(Store st, JsonObject u, JsonObject co) {
        return Store.find(st.mine("enrolls", u), ofCourse(co)) != null;
    }

    private static boolean bought(Store st, JsonObject u, JsonObject co) {
        return Store.find(st.mine("orders", u), r -> ofCourse(co).test(r) && J.i(r, "status") == 1) != null;
    }

    private static boolean companyAccess(JsonObject u, JsonObject co) {
        return J.i(co, "companyId") != 0 && J.s(co, "companyId").equals(J.s(u, "company_id"));
    }

    /** Signed up (free), bought (paid) or a course of the user's company. */
    static boolean access(Store st, JsonObject u, JsonObject co) {
        return u != null && (enrolled(st, u, co) || bought(st, u, co) || companyAccess(u, co));
    }

    private static JsonObject record(Store st, JsonObject u, String chapterId) {
        return u == null ? null : Store.byKey(st.mine("records", u), "chapterId", chapterId);
    }

    private static JsonObject lastRecord(Store st, JsonObject u, JsonObject co) {
        if (u == null) return null;
        JsonObject last = null;
        for (JsonObject r : Store.where(st.mine("records", u), ofCourse(co))) if (last == null || J.i(r, "seq") > J.i(last, "seq")) last = r;
        return last;
    }

    static boolean courseDone(Store st, JsonObject u, JsonObject co) {
        List<JsonObject> chapters = J.objs(co, "chapters");
        for (JsonObject ch : chapters) if (J.i(record(st, u, J.s(ch, "id")), "complete") != 2) return false;
        return !chapters.isEmpty();
    }

    static boolean anyCourseDone(Store st, JsonObject u) {
        return Store.find(st.seedList("courses"), co -> courseDone(st, u, co)) != null;
    }

    /** {watched seconds, total seconds} of a course. */
    private static int[] seconds(Store st, JsonObject u, JsonObject co) {
        int watched = 0, total = 0;
        for (JsonObject ch : J.objs(co, "chapters")) {
            int d = J.i(ch, "duration");
            JsonObject r = record(st, u, J.s(ch, "id"));
            watched += J.i(r, "complete") == 2 ? d : Math.min(d, J.i(r, "schedule"));
            total += d;
        }
        return new int[]{watched, total};
    }

    private static int buyNum(Store st, JsonObject co) {
        return J.i(co, "buyNum") + Store.where(st.t("enrolls"), ofCourse(co)).size()
                + Store.where(st.t("orders"), r -> ofCourse(co).test(r) && J.i(r, "status") == 1).size();
    }

    /** A course as the app's list beans read it (InfoBean, course list items, CourseEntity, MyCourseEntity). */
    private static JsonObject item(Call c, JsonObject co) {
        JsonObject u = c.userOrNull();
        JsonObject last = lastRecord(c.st, u, co);
        String image = c.url(J.s(co, "image"));
        return J.obj("lessonId", J.i(co, "id"), "name", J.s(co, "name"), "lessonName", J.s(co, "name"),
                "lecturer", J.s(co, "lecturer"), "speaker", J.s(co, "lecturer"), "lecturerDes", J.s(co, "lecturerDes"),
                "course_tags", J.s(co, "tags"), "price", J.s(co, "price"), "discount", payPrice(co),
                "is_discount", payPrice(co).equals(J.s(co, "price")) ? "0" : "1", "free", J.b(co, "paid") ? 1 : 0,
                "link", image, "link_href", image, "href", c.url("/page/course/" + J.s(co, "id")),
                "last_reader_lesson", J.s(last, "chapterId"), "is_buy", access(c.st, u, co) ? 1 : 0,
                "buy_num", buyNum(c.st, co), "company_id", J.i(co, "companyId"));
    }

    private static List<JsonObject> items(Call c, Predicate<JsonObject> p) {
        return J.map(Store.where(publicCourses(c.st), p), co -> item(c, co));
    }


    private static JsonObject banner(Call c, JsonObject b) {
        return J.obj("name", J.s(b, "name"), "imgUrl", c.url(J.s(b, "image")), "link", c.url(J.s(b, "link")));
    }

    private static Object home(Call c) {
        JsonObject vip = c.st.seedObj("vip");
        List<JsonObject> news = c.st.seedList("news");
        return J.obj("banner", J.map(c.st.seedList("banners"), b -> banner(c, b)), "list", items(c, co -> J.b(co, "choice")),
                "news", J.map(news.subList(0, Math.min(4, news.size())), n -> topLine(c, n)),
                "vip_url", J.obj("user", c.url(J.s(vip, "userPage")), "company", c.url(J.s(vip, "companyPage"))));
    }

    private static Object category(Call c) {
        JsonObject cat = Store.byKey(c.st.seedList("courseCategories"), "id", c.str("classId"));
        List<JsonObject> all = cat == null ? new ArrayList<>()
                : Store.where(publicCourses(c.st), co -> J.b(cat, "all") || J.s(co, "categoryId").equals(J.s(cat, "id")));
        return J.map(c.page(all, "Page", 0, 10), co -> item(c, co));
    }

    private static String studyState(JsonObject r) {
        return r == null ? "0" : J.i(r, "complete") == 2 ? "2" : "1";
    }

    /** The chapter to continue with: the last one watched while unfinished, else the first unfinished, else the last watched. */
    private static JsonObject current(Store st, JsonObject u, JsonObject co) {
        List<JsonObject> chapters = J.objs(co, "chapters");
        JsonObject last = lastRecord(st, u, co);
        if (last != null && J.i(last, "complete") != 2) return Store.byKey(chapters, "id", J.s(last, "chapterId"));
        JsonObject open = Store.find(chapters, ch -> J.i(record(st, u, J.s(ch, "id")), "complete") != 2);
        return open != null ? open : last != null ? Store.byKey(chapters, "id", J.s(last, "chapterId")) : chapters.isEmpty() ? null : chapters.get(0);
    }

    /** The course page (IntroduceDetainBean): the course plus the chapter to continue with. */
    private static JsonObject detail(Call c, JsonObject co) {
        JsonObject u = c.userOrNull();
        boolean acc = access(c.st, u, co);
        JsonObject ch = current(c.st, u, co);
        JsonObject r = record(c.st, u, J.s(ch, "id"));
        String video = acc && ch != null ? c.url(J.s(ch, "video")) : "";
        boolean graded = u != null && Store.find(c.st.mine("grades", u), ofCourse(co)) != null;
        return J.merge(item(c, co), J.obj("courseName", J.s(co, "name"), "introduce", J.s(co, "introduce"), "intro", J.s(co, "introduce"),
                "img_href", c.url(J.s(co, "image")), "cover_info_img", c.url(J.s(co, "image")), "info_img", c.url(J.s(co, "image")),
                "lecturerImg", c.url(J.s(co, "lecturerImg")), "price", payPrice(co), "original_price", J.s(co, "price"),
                "number", J.i(co, "integral"), "is_have", acc ? 1 : 0, "is_grade", graded ? 1 : 0,
                "courseId", J.s(ch, "id"), "link_href", video, "video_url", video, "duration", J.s(ch, "duration"),
                "schedule", String.valueOf(J.i(r, "schedule")), "is_study", studyState(r), "is_studty", studyState(r)));
    }

    private static Object directory(Call c) {
        JsonObject co = course(c);
        JsonObject u = c.userOrNull();
        boolean acc = access(c.st, u, co);
        return J.map(J.objs(co, "chapters"), ch -> {
            JsonObject r = record(c.st, u, J.s(ch, "id"));
            String video = acc ? c.url(J.s(ch, "video")) : "";
            return J.obj("courseId", J.s(ch, "id"), "name", J.s(ch, "name"), "duration", J.s(ch, "duration"),
                    "schedule", String.valueOf(J.i(r, "schedule")), "video_url", video, "link_href", video, "is_studty", studyState(r));
        });
    }

    /** Study progress of one chapter; all_study is 1 when this report completes the whole course. */
    private static Object progress(Call c) {
        JsonObject u = c.user();
        JsonObject co = course(c);
        JsonObject ch = Store.byKey(J.objs(co, "chapters"), "id", c.str("lesson_course_id", "course_id"));
        check(ch != null, 404, "课时不存在");
        check(access(c.st, u, co), 403, "请先报名或购买该课程");
        boolean wasDone = courseDone(c.st, u, co);
        JsonObject r = record(c.st, u, J.s(ch, "id"));
        if (r == null) {
            r = J.obj("uid", J.i(u, "id"), "lessonId", J.s(co, "id"), "chapterId", J.s(ch, "id"), "complete", 1, "schedule", 0);
            c.st.t("records").add(r);
        }
        boolean complete = c.num("complete", 1) == 2 || J.i(r, "complete") == 2;
        int duration = J.i(ch, "duration");
        r.addProperty("complete", complete ? 2 : 1);
        r.addProperty("schedule", complete ? duration : Math.max(0, Math.min(duration, c.num("schedule", 0))));
        r.addProperty("seq", c.st.nextId());
        r.addProperty("time", Store.now());
        boolean allStudy = !wasDone && courseDone(c.st, u, co);
        if (allStudy) {
            c.st.addPoints(u, J.i(co, "integral"), "完成课程《" + J.s(co, "name") + "》", "学习");
            c.st.notify(u, "课程学习完成", "您已完成《" + J.s(co, "name") + "》的全部课时，快去参加考试吧！");
        }
        return J.obj("all_study", allStudy ? 1 : 0, "complete", J.i(r, "complete"), "schedule", J.i(r, "schedule"));
    }

    /** Watch history (VideoHistoryBean reads data.data), newest first, one row per course. */
    private static Object history(Call c) {
        JsonObject u = c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject co : c.st.seedList("courses")) {
            JsonObject last = lastRecord(c.st, u, co);
            if (last == null) continue;
            JsonObject ch = Store.byKey(J.objs(co, "chapters"), "id", J.s(last, "chapterId"));
            int d = J.i(ch, "duration"), seen = J.i(last, "schedule");
            rows.add(J.obj("seq", J.i(last, "seq"), "lesson_id", J.s(co, "id"), "lesson_name", J.s(co, "name"), "link_href", c.url(J.s(co, "image")),
                    "video_length", String.valueOf(d), "video_viewing", String.valueOf(seen), "video_progress", d == 0 ? "0" : J.money((double) seen / d),
                    "update_time", J.s(last, "time"), "free", J.b(co, "paid") ? 1 : 0, "is_buy", access(c.st, u, co) ? 1 : 0,
                    "last_reader_lesson", J.s(last, "chapterId")));
        }
        rows.sort((a, b) -> J.i(b, "seq") - J.i(a, "seq"));
        return J.obj("data", rows);
    }

    private static Object signUpCourse(Call c) {
        JsonObject u = c.user();
        JsonObject co = course(c);
        check(!J.b(co, "paid"), 402, "该课程为付费课程，请先购买");
        check(J.i(co, "companyId") == 0 || companyAccess(u, co), 403, "该课程仅对企业学员开放");
        c.message = "报名成功";
        if (enrolled(c.st, u, co)) return J.obj("lesson_id", J.i(co, "id"), "is_have", 1);
        c.st.t("enrolls").add(J.obj("uid", J.i(u, "id"), "lessonId", J.s(co, "id"), "time", Store.now()));
        c.st.notify(u, "报名成功", "您已成功报名《" + J.s(co, "name") + "》。");
        return J.obj("lesson_id", J.i(co, "id"), "is_have", 1);
    }

    // ---- ratings ----

    private static Object addGrade(Call c) {
        JsonObject u = c.user();
        JsonObject co = course(c);
        int score = c.num("score", 0);
        check(score >= 1 && score <= 5, 400, "请选择评价分数");
        check(!c.str("evaluate").isEmpty(), 400, "请输入内容");
        check(access(c.st, u, co), 403, "请先报名或购买该课程");
        check(Store.find(c.st.mine("grades", u), ofCourse(co)) == null, 409, "您已评价过该课程");
        c.st.t("grades").add(J.obj("grade_id", c.st.nextId(), "uid", J.i(u, "id"), "lessonId", J.s(co, "id"), "score", score,
                "evaluate", c.str("evaluate"), "create_time", Store.now()));
        c.message = "评论成功";
        return J.obj("lesson_id", J.i(co, "id"), "score", score);
    }

    private static Object grades(Call c) {
        JsonObject co = course(c);
        JsonObject me = c.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        JsonObject mine = null;
        for (JsonObject g : Store.where(c.st.t("grades"), ofCourse(co))) {
            JsonObject u = Store.byKey(c.st.t("users"), "id", J.s(g, "uid"));
            JsonObject e = J.obj("grade_id", J.i(g, "grade_id"), "u_id", J.i(g, "uid"), "score", J.i(g, "score"), "evaluate", J.s(g, "evaluate"),
                    "create_time", J.s(g, "create_time"), "u_name", J.s(u, "realName").isEmpty() ? J.s(u, "nickName") : J.s(u, "realName"),
                    "image_url", J.s(u, "imgUrl"));
            list.add(0, e);
            if (me != null && J.i(g, "uid") == J.i(me, "id")) mine = e;
        }
        return J.obj("count", list.size(), "list", list, "myself", mine);
    }

    // ---- my courses ----

    private static JsonObject mine(Call c, JsonObject u, JsonObject co) {
        int[] s = seconds(c.st, u, co);
        return J.merge(item(c, co), J.obj("schedule", s[1] == 0 ? "0" : J.money((double) s[0] / s[1]), "remaining_time", String.valueOf(s[1] - s[0])));
    }

    private static Object myCourses(Call c) {
        JsonObject u = c.user();
        List<JsonObject> free = new ArrayList<>(), paid = new ArrayList<>(), company = new ArrayList<>();
        for (JsonObject co : c.st.seedList("courses")) {
            if (companyAccess(u, co)) company.add(mine(c, u, co));
            else if (enrolled(c.st, u, co)) free.add(mine(c, u, co));
            else if (bought(c.st, u, co)) paid.add(mine(c, u, co));
        }
        return J.obj("data", J.obj("isFree", free, "notFree", paid, "company_course", company));
    }

    private static Object companyCourses(Call c) {
        JsonObject u = c.user();
        String q = c.str("lesson_name", "lessonName");
        List<JsonObject> list = Store.where(c.st.seedList("courses"), co -> companyAccess(u, co) && matches(co, q));
        return J.map(c.page(list, "p", 0, 10), co -> item(c, co));
    }

    // ---- exams ----

    private static JsonObject result(Store st, JsonObject u, JsonObject co) {
        return Store.find(st.mine("examResults", u), ofCourse(co));
    }

    static boolean anyExamPassed(Store st, JsonObject u) {
        return Store.find(st.mine("examResults", u), r -> J.b(r, "isPass")) != null;
    }

    private static double questionScore(JsonObject paper) {
        double s = J.d(paper, "questionScore");
        int n = J.objs(paper, "questions").size();
        return s > 0 ? s : n == 0 ? 0 : Math.round(10000.0 / n) / 100.0;
    }

    /** The paper (ExamPaperBean); with a stored result it carries the user's answers and score. */
    private static JsonObject paper(Call c, JsonObject co, JsonObject result) {
        JsonObject p = J.o(co, "paper");
        check(p != null && !J.objs(p, "questions").isEmpty(), 404, "暂无试卷");
        JsonObject answers = J.o(result, "answers");
        List<JsonObject> qs = J.map(J.objs(p, "questions"), q -> J.obj("q_id", J.s(q, "id"), "q_title", J.s(q, "title"),
                "q_codeid", J.i(q, "type"), "q_anwsers", q.get("options"), "q_result", q.get("answer"), "q_analyze", J.s(q, "analyze"),
                "q_self", answers != null && answers.has(J.s(q, "id")) ? answers.get(J.s(q, "id")) : new ArrayList<>()));
        return J.obj("lesson_name", J.s(co, "name"), "lessonId", J.s(co, "id"), "p_total_question", qs.size(),
                "limit_time", J.i(p, "limitTime"), "pass_score", J.d(p, "passScore"), "question_score", questionScore(p),
                "questions", qs, "isPass", J.b(result, "isPass"), "getScore", J.d(result, "score"), "userTime", J.i(result, "userTime"));
    }

    private static TreeSet<Integer> choices(JsonElement e) {
        TreeSet<Integer> out = new TreeSet<>();
        for (String s : J.strs(e)) {
            try {
                out.add((int) Double.parseDouble(s));
            } catch (NumberFormatException ignored) {
                // not an option index
            }
        }
        return out;
    }

    /** Scores the submitted paper against the right answers kept here (not the ones the client sends). */
    private static Object submitPaper(Call c) {
        JsonObject u = c.user();
        JsonElement pe = c.raw("paper");
        if (pe != null && pe.isJsonPrimitive()) pe = JsonParser.parseString(pe.getAsString());
        check(pe != null && pe.isJsonObject(), 400, "试卷数据不能为空");
        JsonObject sub = pe.getAsJsonObject();
        c.p.addProperty("lesson_id", J.s(sub, "lessonId").isEmpty() ? c.str("lesson_id", "lessonId") : J.s(sub, "lessonId"));
        JsonObject co = course(c);
        check(access(c.st, u, co), 403, "请先报名或购买该课程");
        JsonObject p = J.o(co, "paper");
        check(p != null, 404, "暂无试卷");
        JsonObject answers = new JsonObject();
        for (JsonObject q : J.objs(sub, "questions")) answers.add(J.s(q, "q_id"), J.of(choices(q.get("q_self"))));
        List<JsonObject> qs = J.objs(p, "questions");
        int right = 0;
        for (JsonObject q : qs) if (choices(q.get("answer")).equals(choices(answers.get(J.s(q, "id"))))) right++;
        double score = Math.round(right * questionScore(p) * 100) / 100.0;
        boolean pass = score >= J.d(p, "passScore");
        boolean passedBefore = J.b(result(c.st, u, co), "isPass");
        c.st.t("examResults").remove(result(c.st, u, co));
        c.st.t("examResults").add(J.obj("uid", J.i(u, "id"), "lessonId", J.s(co, "id"), "answers", answers, "score", score,
                "isPass", pass, "userTime", J.i(sub, "userTime"), "time", Store.now()));
        if (pass && !passedBefore) c.st.addPoints(u, J.i(c.st.seed, "examPoints"), "考试通过《" + J.s(co, "name") + "》", "考试");
        c.st.notify(u, "考试成绩", "《" + J.s(co, "name") + "》考试得分 " + score + "，" + (pass ? "已通过。" : "未通过。"));
        c.message = pass ? "恭喜您通过考试" : "很遗憾，未通过考试";
        return J.obj("score", score, "isPass", pass, "right", right, "total", qs.size(), "pass_score", J.d(p, "passScore"));
    }

    private static Object examList(Call c) {
        JsonObject u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject co : c.st.seedList("courses")) {
            if (!access(c.st, u, co) || J.o(co, "paper") == null) continue;
            JsonObject r = result(c.st, u, co);
            out.add(J.merge(item(c, co), J.obj("file_id", c.url(J.s(co, "image")), "is_study_course", courseDone(c.st, u, co) ? 1 : 0,
                    "is_company", J.i(co, "companyId") != 0 ? 1 : 0, "exam", r == null ? "0" : "1", "score", J.d(r, "score"))));
        }
        return out;
    }

    private static Object credits(Call c) {
        JsonObject u = c.user();
        List<JsonObject> done = new ArrayList<>(), todo = new ArrayList<>();
        for (JsonObject co : c.st.seedList("courses")) {
            if (!access(c.st, u, co)) continue;
            JsonObject r = result(c.st, u, co);
            JsonObject row = J.obj("course_id", J.s(co, "id"), "course_name", J.s(co, "name"), "score", J.s(co, "credit"),
                    "end_time", J.s(r, "time"), "type_id", J.s(co, "categoryId"), "test", r == null ? "" : J.s(r, "score"));
            (J.b(r, "isPass") ? done : todo).add(row);
        }
        return J.obj("course_credit", J.obj("completed", done, "untrained", todo));
    }

    // ---- orders and VIP (orders stay unpaid: nothing here marks one paid) ----

    static boolean isVip(Store st, JsonObject u) {
        return Store.find(st.mine("orders", u), r -> "vip".equals(J.s(r, "kind")) && J.i(r, "status") == 1) != null;
    }

    private static JsonObject buyable(Call c, JsonObject u) {
        JsonObject co = course(c);
        check(J.b(co, "paid"), 400, "免费课程无需购买，请直接报名");
        check(!access(c.st, u, co), 409, "您已拥有该课程");
        return co;
    }

    /** The user's unpaid order for a lesson ("" = VIP), or a new one. */
    private static JsonObject order(Call c, JsonObject u, String kind, String lessonId, String name, String price) {
        JsonObject o = Store.find(c.st.mine("orders", u), r -> kind.equals(J.s(r, "kind")) && lessonId.equals(J.s(r, "lessonId")) && J.i(r, "status") == 0);
        if (o == null) {
            int id = c.st.nextId();
            o = J.obj("id", id, "uid", J.i(u, "id"), "sn", Store.now().replaceAll("\\D", "") + id, "kind", kind, "lessonId", lessonId,
                    "name", name, "price", price, "status", 0, "create_time", Store.now());
            c.st.t("orders").add(o);
            c.st.notify(u, "订单待支付", "您的订单“" + name + "”（¥" + price + "）已创建，等待支付。");
        }
        o.addProperty("pay_type", c.str("pay_type"));
        return o;
    }

    private static String payType(Call c) {
        String t = c.str("pay_type");
        check("1".equals(t) || "2".equals(t), 400, "请选择支付方式");
        return t;
    }

    private static String alipayOrder(Call c, JsonObject o) {
        try {
            // Alipay's app payment string carries out_trade_no, total_amount and subject inside a
            // biz_content JSON value and adds timestamp, version, sign_type and a sign. This stub
            // instead puts those three fields at the top level and sends no timestamp, version or
            // signature.
            return "app_id=" + J.s(c.st.seed, "alipayAppId") + "&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + J.s(o, "sn")
                    + "&total_amount=" + J.s(o, "price") + "&subject=" + URLEncoder.encode(J.s(o, "name"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject wxpay(Call c, JsonObject o) {
        // The prepayid is built here from the local order number. With WeChat Pay it is a value
        // that WeChat Pay's unified order API returns, not one the merchant makes up.
        String appid = J.s(c.st.seed, "wxAppId"), partner = J.s(c.st.seed, "wxPartnerId"), prepay = "wx" + J.s(o, "sn");
        String nonce = c.st.hex(8), time = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat Pay's v2 app signature appends "&key=" plus the merchant API key to these sorted
        // fields before hashing them with MD5. This stub hashes the fields without any key.
        String sign = md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner + "&prepayid=" + prepay + "&timestamp=" + time);
        return J.obj("appid", appid, "partnerid", partner, "prepayid", prepay, "noncestr", nonce, "timestamp", time, "package", "Sign=WXPay", "sign", sign);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject orderRow(Call c, JsonObject o) {
        JsonObject co = Store.byKey(c.st.seedList("courses"), "id", J.s(o, "lessonId"));
        JsonObject row = co != null ? item(c, co) : J.obj("lessonId", "", "name", J.s(o, "name"), "link", "", "buy_num", "",
                "lecturer", "", "lecturerDes", "", "course_tags", "", "free", 1, "is_buy", 0, "last_reader_lesson", "");
        return J.merge(row, J.obj("price", J.s(o, "price"), "order_sn", J.s(o, "sn"), "pay_type", J.s(o, "pay_type"),
                "pay_status", J.i(o, "status"), "create_time", J.s(o, "create_time")));
    }

    private static void orders(StubServer s) {
        s.on("/api/Order/checkout", c -> {
            JsonObject u = c.user();
            JsonObject co = buyable(c, u);
            JsonObject a = AccountApi.defaultAddress(c.st, u);
            return J.obj("is_address", a == null ? 1 : 0,
                    "address", a == null ? null : J.obj("id", J.i(a, "id"), "name", J.s(a, "name"), "tel", J.s(a, "tel"), "province", J.s(a, "province"),
                            "city", J.s(a, "city"), "area", J.s(a, "area"), "address", J.s(a, "address")),
                    "lesson", J.obj("lessonId", J.i(co, "id"), "name", J.s(co, "name"), "discount", payPrice(co), "price", J.s(co, "price")));
        });
        s.on("/api/Order/appPayment", c -> {
            JsonObject u = c.user();
            JsonObject co = buyable(c, u);
            String type = payType(c);
            check(AccountApi.defaultAddress(c.st, u) != null, 400, "请添加收货地址");
            JsonObject o = order(c, u, "course", J.s(co, "id"), J.s(co, "name"), payPrice(co));
            return "1".equals(type) ? alipayOrder(c, o) : J.obj("order_sn", J.s(o, "sn"), "wxpay", wxpay(c, o));
        });
        s.on("/api/Order/getMyOrder", c -> {
            JsonObject u = c.user();
            List<JsonObject> unpaid = new ArrayList<>(), paid = new ArrayList<>();
            for (JsonObject o : c.st.mine("orders", u)) {
                if (J.i(o, "status") == 1) paid.add(0, orderRow(c, o));
                else if ("course".equals(J.s(o, "kind"))) unpaid.add(0, orderRow(c, o));
            }
            return J.obj("notPayment", unpaid, "payment", paid);
        });
        s.flat("/api/Order/checkoutVip", c -> {
            c.user();
            JsonObject vip = c.st.seedObj("vip");
            return J.obj("vip", J.obj("id", J.i(vip, "id"), "name", J.s(vip, "name"), "price", J.s(vip, "price")));
        });
        s.on("/api/Order/appPayVip", c -> {
            JsonObject u = c.user();
            String type = payType(c);
            check(!isVip(c.st, u), 409, "您已是VIP会员");
            JsonObject vip = c.st.seedObj("vip");
            JsonObject o = order(c, u, "vip", "", J.s(vip, "name"), J.s(vip, "price"));
            boolean ali = "1".equals(type);
            return J.obj("data", ali ? alipayOrder(c, o) : J.s(o, "sn"), "order_sn", J.s(o, "sn"), "wxpay", ali ? null : wxpay(c, o));
        });
    }

    // ---- lives and lecturers ----

    private static JsonObject teacher(Store st, String id) {
        return Store.byKey(st.seedList("teachers"), "id", id);
    }

    private static JsonObject live(Call c, JsonObject l) {
        JsonObject u = c.userOrNull();
        JsonObject t = teacher(c.st, J.s(l, "teacherId"));
        String id = J.s(l, "id");
        int booked = Store.where(c.st.t("appointments"), r -> id.equals(J.s(r, "liveId"))).size();
        boolean mine = u != null && Store.byKey(c.st.mine("appointments", u), "liveId", id) != null;
        JsonObject info = J.obj("roomId", J.s(l, "roomId"), "cc_liveid", J.s(l, "ccLiveId"), "type_video", 1, "route_video", "", "cc_videoid", J.s(l, "ccVideoId"));
        JsonObject ware = J.obj("listorder", 1, "is_hidden", 0, "formal_course_id", J.i(l, "id"), "company_id", J.s(l, "companyId"), "offline_url", "",
                "time_start", 0, "time_end", 0, "video_history_id", J.i(l, "id"), "video_history_name", J.s(l, "name"),
                "create_time", J.s(l, "start"), "update_time", J.s(l, "end"), "info", Collections.singletonList(info));
        return J.obj("id", J.i(l, "id"), "livename", J.s(l, "name"), "course_img", c.url(J.s(l, "image")), "cover_info_img", c.url(J.s(l, "image")),
                "time_start", J.s(l, "start"), "time_end", J.s(l, "end"), "teacher_id", J.i(l, "teacherId"), "teacher_name", J.s(t, "name"),
                "lecturer", J.s(t, "name"), "teacher_portrait", c.url(J.s(t, "image")), "teacher_description", J.s(t, "desc"),
                "remark", J.s(l, "remark"), "appointment", String.valueOf(J.i(l, "viewers") + booked), "is_appointment", mine ? 1 : 0,
                "status", J.i(l, "status"), "roomId", J.s(l, "roomId"), "liveList", J.obj("id", id, "livename", J.s(l, "name"), "roomId", J.s(l, "roomId")),
                "wareList", J.i(l, "status") == 3 ? Collections.singletonList(ware) : new ArrayList<>());
    }

    /** A lecturer of the lecture hall (LectureHallBean.Lecturer); live is 1 while one of the lecturer's lives is on. */
    private static JsonObject lecturer(Call c, JsonObject t) {
        boolean onAir = Store.find(c.st.seedList("lives"), l -> J.s(l, "teacherId").equals(J.s(t, "id")) && J.i(l, "status") == 2) != null;
        return J.obj("id", J.i(t, "id"), "name", J.s(t, "name"), "imgUrl", c.url(J.s(t, "image")), "live", onAir ? 1 : 0,
                "major", t.get("major"), "type", J.i(t, "type"));
    }

    private static JsonObject liveById(Call c, String id) {
        JsonObject l = Store.byKey(c.st.seedList("lives"), "id", id);
        check(l != null, 404, "直播课程不存在");
        return l;
    }

    private static List<JsonObject> lives(Call c, String companyId) {
        int type = c.num("type", 1);
        List<JsonObject> list = Store.where(c.st.seedList("lives"), l -> J.s(l, "companyId").equals(companyId) && J.i(l, "status") == type);
        return J.map(c.page(list, "page", 0, 10), l -> live(c, l));
    }

    private static void lives(StubServer s) {
        s.flat("/api/Course/newTeacherCourse", c -> lives(c, "0"));
        s.flat("/api/Company/getFormalCourse", c -> {
            String company = J.s(c.user(), "company_id");
            return company.isEmpty() ? new ArrayList<>() : lives(c, company);
        });
        s.flat("/api/Course/getLiveInfo", c -> live(c, liveById(c, c.str("formal_id", "id"))));
        s.flat("/api/Course/teacherCourseAppointment", c -> {
            JsonObject u = c.user();
            JsonObject l = liveById(c, c.str("formal_id", "id"));
            check(J.i(l, "status") == 1, 400, "该直播已开始或已结束，无需预约");
            check(Store.byKey(c.st.mine("appointments", u), "liveId", J.s(l, "id")) == null, 409, "您已预约该直播");
            c.st.t("appointments").add(J.obj("uid", J.i(u, "id"), "liveId", J.s(l, "id"), "time", Store.now()));
            c.st.notify(u, "预约成功", "您已预约直播《" + J.s(l, "name") + "》，开播时间 " + J.s(l, "start") + "。");
            c.message = "预约成功";
            return J.obj("formal_id", J.i(l, "id"), "is_appointment", 1);
        });
        s.on("/api/Course/teacherCourse", c -> {
            List<JsonObject> all = J.map(c.st.seedList("teachers"), t -> lecturer(c, t));
            boolean firstPage = c.num("page", 0) == 0 && !all.isEmpty();
            return J.obj("first", firstPage ? all.get(0) : null, "list", c.page(all.isEmpty() ? all : all.subList(1, all.size()), "page", 0, 10));
        });
        s.on("/api/Course/getLecturerInfo", c -> {
            JsonObject t = teacher(c.st, c.str("id"));
            check(t != null, 404, "讲师不存在");
            List<JsonObject> own = Store.where(c.st.seedList("lives"), l -> J.s(l, "teacherId").equals(J.s(t, "id")) && J.i(l, "companyId") == 0);
            JsonObject now = Store.find(own, l -> J.i(l, "status") == 2);
            return J.obj("info", J.obj("id", J.i(t, "id"), "name", J.s(t, "name"), "desc", J.s(t, "desc"), "imgUrl", c.url(J.s(t, "image")), "major", t.get("major")),
                    "liveList", now == null ? null : J.obj("id", J.s(now, "id"), "livename", J.s(now, "name"), "roomId", J.s(now, "roomId")),
                    "wareList", J.map(own, l -> J.obj("video_history_id", J.s(l, "id"), "video_history_name", J.s(l, "name"), "time_start", J.s(l, "start"),
                            "time_end", J.s(l, "end"), "roomId", J.i(l, "status") == 2 ? J.s(l, "roomId") : "",
                            "info", J.i(l, "status") == 3 ? Collections.singletonList(J.obj("roomId", J.s(l, "roomId"), "cc_liveid", J.s(l, "ccLiveId"),
                                    "cc_videoid", J.s(l, "ccVideoId"))) : new ArrayList<>())));
        });
        s.on("/api/Course/scheduleData", c -> J.map(c.st.mine("appointments", c.user()), a -> {
            JsonObject l = live(c, liveById(c, J.s(a, "liveId")));
            String start = J.s(l, "time_start"), end = J.s(l, "time_end");
            return J.obj("id", J.s(l, "id"), "course_name", J.s(l, "livename"), "teacherName", J.s(l, "teacher_name"),
                    "date", start.length() >= 10 ? start.substring(0, 10) : start,
                    "datetime", (start.length() >= 16 ? start.substring(11, 16) : start) + "-" + (end.length() >= 16 ? end.substring(11, 16) : end),
                    "remark", J.s(l, "remark"), "viewType", 0, "errType", 0,
                    "liveList", J.obj("id", J.s(l, "id"), "livename", J.s(l, "livename"), "roomId", J.s(l, "roomId"), "clientLoginUrl", ""));
        }));
    }

    // ---- face-to-face classes ----

    private static int signed(Store st, String courseId) {
        return Store.where(st.t("faceSignups"), r -> courseId.equals(J.s(r, "courseId"))).size();
    }

    /** {place, course} of a face-to-face class id; error 404 when unknown. */
    private static JsonObject[] faceCourse(Call c, String id) {
        for (JsonObject p : c.st.seedList("facePlaces")) {
            JsonObject fc = Store.byKey(J.objs(p, "courses"), "id", id);
            if (fc != null) return new JsonObject[]{p, fc};
        }
        throw new Call.ApiError(404, "面授课程不存在");
    }

    private static void faceCourses(StubServer s) {
        s.on("/course/course/getFacePlace", c -> J.obj("face_place", J.map(c.st.seedList("facePlaces"), p -> J.obj("place_id", J.s(p, "id"),
                "name", J.s(p, "name"), "route", J.s(p, "route"), "position", J.s(p, "position"), "coordinate", J.s(p, "coordinate"),
                "contact_number", J.s(p, "contact"), "linkman", J.s(p, "linkman"), "description", J.s(p, "description"),
                "limit_number", J.s(p, "limit"), "is_deleted", "0", "create_time", "", "update_time", ""))));
        s.on("/course/course/getFaceCourse", c -> {
            JsonObject p = Store.byKey(c.st.seedList("facePlaces"), "id", c.str("place_id"));
            check(p != null, 404, "面授地点不存在");
            return J.obj("face_course", J.map(J.objs(p, "courses"), fc -> J.obj("course_id", J.s(fc, "id"), "name", J.s(fc, "name"),
                    "place_id", J.s(p, "id"), "route", J.s(p, "route"), "position", J.s(p, "position"), "coordinate", J.s(p, "coordinate"),
                    "start_time", J.s(fc, "start"), "has_number", String.valueOf(signed(c.st, J.s(fc, "id"))), "limit_number", J.s(fc, "limit"))));
        });
        s.on("/course/course/getFaceCourseById", c -> {
            JsonObject[] pc = faceCourse(c, c.str("course_id"));
            return J.obj("course_info", J.obj("course_id", J.s(pc[1], "id"), "course_name", J.s(pc[1], "name"), "start_time", J.s(pc[1], "start"),
                    "end_time", J.s(pc[1], "end"), "closing", J.s(pc[1], "closing"), "place_name", J.s(pc[0], "name"),
                    "place_position", J.s(pc[0], "position"), "place_route", J.s(pc[0], "route"), "coordinate", J.s(pc[0], "coordinate"),
                    "contact_number", J.s(pc[0], "contact"), "lesson_list", pc[1].get("lessons")));
        });
        s.on("/course/course/signUp", c -> {
            JsonObject u = c.user();
            String sign = c.str("courseSign");
            List<JsonObject> mine = c.st.mine("faceSignups", u);
            List<String> ids = J.strs(c.raw("course_ids"));
            check(!ids.isEmpty(), 400, "请选择要报名的课程");
            check(!"1".equals(sign) || mine.isEmpty(), 409, "您已报名过面授课程");
            for (String id : ids) {
                JsonObject[] pc = faceCourse(c, id);
                check(Store.byKey(mine, "courseId", id) == null, 409, "您已报名该班级");
                check(signed(c.st, id) < J.i(pc[1], "limit"), 409, "该班级名额已满");
            }
            if ("move".equals(sign)) c.st.t("faceSignups").removeAll(mine);
            for (String id : ids) c.st.t("faceSignups").add(J.obj("uid", J.i(u, "id"), "courseId", id, "sign", sign, "time", Store.now()));
            c.st.notify(u, "面授报名成功", "您已报名面授课程，开课前请留意通知。");
            c.message = "报名成功";
            return "";
        });
    }

    // ---- news and simple pages ----

    private static JsonObject topLine(Call c, JsonObject n) {
        return J.obj("id", J.s(n, "id"), "title", J.s(n, "title"), "content", J.s(n, "content"), "imgUrl", c.url(J.s(n, "image")),
                "link", c.url("/page/news/" + J.s(n, "id")), "ctime", J.s(n, "time"));
    }

    private static void news(StubServer s) {
        s.on("/news/news/news_type_app", c -> J.map(c.st.seedList("newsTypes"), t -> J.obj("news_type_id", J.i(t, "id"), "news_type_name", J.s(t, "name"))));
        s.on("/news/news/news", c -> {
            List<JsonObject> list = Store.where(c.st.seedList("news"), n -> J.s(n, "typeId").equals(c.str("news_type_id")));
            return J.obj("data", J.map(c.page(list, "page", 0, 10), n -> J.merge(topLine(c, n), J.obj("news_type_id", J.i(n, "typeId"),
                    "lessonId", "", "name", J.s(n, "title"), "link", c.url(J.s(n, "image")), "href", c.url("/page/news/" + J.s(n, "id")),
                    "lecturer", J.s(n, "source"), "lecturerDes", J.s(n, "time"), "buy_num", J.s(n, "views"), "free", "", "price", "",
                    "is_discount", "0", "discount", "", "course_tags", J.s(n, "tags"), "is_buy", 0))));
        });
        s.on("/api/News/getTopLine", c -> J.map(c.page(c.st.seedList("news"), "page", 1, 10), n -> topLine(c, n)));
    }

    /** A small HTML page for /page/news/{id}, /page/course/{id} and /page/vip/{user|company}; null when unknown. */
    static String page(Store st, String rest, String base) {
        String[] p = rest.split("/", 2);
        String id = p.length > 1 ? p[1] : "";
        JsonObject o;
        String title, body;
        if ("news".equals(p[0]) && (o = Store.byKey(st.seedList("news"), "id", id)) != null) {
            title = J.s(o, "title");
            body = J.s(o, "time") + " " + J.s(o, "source") + "\n" + J.s(o, "content");
        } else if ("course".equals(p[0]) && (o = Store.byKey(st.seedList("courses"), "id", id)) != null) {
            title = J.s(o, "name");
            body = J.s(o, "lecturer") + "\n" + J.s(o, "introduce");
        } else if ("vip".equals(p[0]) && (id.equals("user") || id.equals("company"))) {
            o = st.seedObj("vip");
            title = id.equals("user") ? J.s(o, "name") : "企业会员";
            body = J.s(o, id + "Text");
        } else if ("fixed".equals(p[0]) && (o = J.o(st.seedObj("pages"), "/" + id)) != null) {
            title = J.s(o, "title");
            body = J.s(o, "text");
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body><h2>" + esc(title) + "</h2><p>" + esc(body).replace("\n", "<br>") + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
