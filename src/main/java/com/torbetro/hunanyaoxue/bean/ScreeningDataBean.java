/*
 * Describes a category tree three levels deep, each level carrying a display name and a string id.
 * Traversal runs from the top's sub to SubBeanX.sub to SubBean, and the innermost type has no sub
 * field, so the tree stops at three levels. Every level implements Serializable and uses
 * ArrayList, which is itself Serializable, so the whole tree can be written with Java
 * serialization.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ScreeningDataBean implements Serializable {

    /**
     * className : 医药技能
     * classId : 103
     * sub : [{"className":"GSP","classId":"11501","sub":[]},{"className":"注册","classId":"11502","sub":[]},{"className":"零售","classId":"11503","sub":[]},{"className":"招聘","classId":"11504","sub":[]},{"className":"法律法规","classId":"11505","sub":[]},{"className":"营销","classId":"11506","sub":[]},{"className":"新手上岗三个月","classId":"11507","sub":[]},{"className":"医保","classId":"11508","sub":[]},{"className":"GAP","classId":"11509","sub":[]},{"className":"质量管理","classId":"11510","sub":[]},{"className":"药物警戒","classId":"11511","sub":[]},{"className":"生物等效性研究","classId":"11512","sub":[]},{"className":"品质管理","classId":"11513","sub":[]},{"className":"生产管理","classId":"11514","sub":[]},{"className":"其他","classId":"11515","sub":[]},{"className":"岗位技能","classId":"11516","sub":[{"className":"销售","classId":"11601"},{"className":"OTC","classId":"11602"},{"className":"管理","classId":"11603"},{"className":"采购","classId":"11604"}]},{"className":"行业应用","classId":"11517","sub":[{"className":"设备设施","classId":"11701"},{"className":"设备事业部","classId":"11702"},{"className":"人力资源\u2014员工招聘","classId":"11703"},{"className":"人力资源\u2014人才培养","classId":"11704"},{"className":"服务意识","classId":"11705"},{"className":"医疗器械","classId":"11706"},{"className":"员工培训","classId":"11707"},{"className":"创新创业","classId":"11708"},{"className":"营销部管理","classId":"11709"},{"className":"处方药管理","classId":"11710"},{"className":"运营管理","classId":"11711"},{"className":"财务管理","classId":"11712"},{"className":"数字化管理","classId":"11713"},{"className":"订单管理","classId":"11714"},{"className":"仓储管理","classId":"11715"},{"className":"诊所管理","classId":"11716"},{"className":"配送管理","classId":"11717"},{"className":"成本管理","classId":"11718"},{"className":"物流管理","classId":"11719"},{"className":"零售婚纱影楼","classId":"11720"},{"className":"生产管理","classId":"11721"},{"className":"自媒体","classId":"11722"},{"className":"电商","classId":"11723"},{"className":"新零售","classId":"11724"},{"className":"庭审技巧","classId":"11725"},{"className":"电子商务法律","classId":"11726"},{"className":"知识产权法律","classId":"11727"},{"className":"融资法律","classId":"11728"},{"className":"非处方药产品","classId":"11729"},{"className":"合同管理","classId":"11730"},{"className":"心理管理","classId":"11731"},{"className":"批发企业业务管理","classId":"11732"}]}]
     */

    public String className;
    /**
     * classId is text rather than a number, so ids such as "103" must be compared with equals, not
     * ==.
     */
    public String classId;
    /**
     * Stays null when never filled, and the sample shows entries whose own sub is an empty list,
     * so code should treat null and empty alike.
     */
    public ArrayList<SubBeanX> sub;

    /**
     * Serializable, like the outer class, so Java serialization of a filled tree
     * reaches this level too.
     */
    public static class SubBeanX implements Serializable {
        /**
         * className : GSP
         * classId : 11501
         * sub : []
         */

        public String className;
        public String classId;
        /**
         * Holds the third level. In the sample most second-level entries have an empty list here,
         * and only a few, such as classId 11516, carry children.
         */
        public ArrayList<SubBean> sub;

        /**
         * Leaf level: it has only a name and an id and no sub list, so a walk over the tree ends
         * here.
         */
        public static class SubBean implements Serializable {
            /**
             * className : 销售
             * classId : 11601
             */

            public String className;
            public String classId;
        }
    }
}
