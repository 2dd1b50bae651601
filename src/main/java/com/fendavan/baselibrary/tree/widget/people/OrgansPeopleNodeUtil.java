/*
 * Turns organization beans, each holding sub-organizations and a person list, into a tree of Node
 * objects for the tree adapters. A first pass rewrites every organization bean's count to the
 * number of people in it and in all organizations below it. A second pass builds nodes
 * depth-first, giving organizations data type 0 and people data type 1. Children are attached only
 * to organizations whose count is non-zero.
 */
package com.fendavan.baselibrary.tree.widget.people;

import com.fendavan.baselibrary.tree.Node;
import com.fendavan.javajob.web.http.desparate.api.clock.OrgansTreeBean;
import com.fendavan.javajob.web.http.desparate.api.clock.PersonalBean;

import java.util.ArrayList;
import java.util.List;

public class OrgansPeopleNodeUtil {

    private static final String TAG = "tag";

    /**
     * 创建组织人员节点集合
     */
    public static List<Node> getListTreeData(List<OrgansTreeBean> organsTreeBeans) {
        return getListTreeData(organsTreeBeans, null);
    }

    /**
     * 创建组织人员节点集合
     * @param filterListener 用于在创建节点后给当前节点进行赋值
     */
    public static List<Node> getListTreeData(List<OrgansTreeBean> organsTreeBeans, FilterListener filterListener) {
        // This must run first, because organBeansNode reads getCount() to decide whether to build
        // children.
        calPeopleCount(organsTreeBeans);
        List<Node> listTreeData = new ArrayList<>();
        if (organsTreeBeans.size() > 0) {
            organBeansNode(listTreeData, null, organsTreeBeans, filterListener);
        }
        return listTreeData;
    }

    /**
     * 将父节点中所有子节点放入父节点中的chindren中
     */
    private static void organBeansNode(List<Node> listTreeData, Node parentNode, List<OrgansTreeBean> organsTreeBeans, FilterListener filterListener) {
        for (OrgansTreeBean organsTreeBean : organsTreeBeans) {
            Node node = new Node();
            node.setT(organsTreeBean);
            node.setId(organsTreeBean.getId());
            // Falls back to the organization name when the bean has no plain name.
            node.setName(organsTreeBean.getName() == null ? organsTreeBean.getOrgName() : organsTreeBean.getName());
            node.setDataType(0);

            node.setCount(organsTreeBean.getCount());

            node.setParent(parentNode);
            // Each level is the parent's plus one, and a root takes the new node's own starting
            // level plus one.
            if (parentNode != null)
                node.setLever(parentNode.getLever() + 1);
            else
                node.setLever(node.getLever() + 1);
            // The listener sees the node with its parent and level already set but before its
            // children are attached.
            if (filterListener != null)
                filterListener.setting(node, organsTreeBean);
            listTreeData.add(node);
            // If no person exists anywhere in this subtree, its sub-organizations are not turned
            // into nodes and no children are set.
            if(organsTreeBean.getCount()!=0){
                List<Node> children = new ArrayList<>();
                if (organsTreeBean.getOrgans() != null && organsTreeBean.getOrgans().size() > 0) {
                    // Sub-organizations are added before the organization's own people, so they
                    // come first among the children.
                    organBeansNode(children, node, organsTreeBean.getOrgans(), filterListener);
                }
                if (organsTreeBean.getPersonlist() != null && organsTreeBean.getPersonlist().size() > 0) {
                    personalXBeanToNode(children, node, organsTreeBean.getPersonlist(), filterListener);
                }
                node.setChildren(children);
            }
        }
    }

    /**
     *  将该组织下的所有人员转化为节点放入组织节点的 children中
     */
    private static void personalXBeanToNode(List<Node> listTreeData, Node parentNode, List<PersonalBean> personalBeans, FilterListener filterListener) {
        if (personalBeans.size() > 0) {
            for (PersonalBean personalBean : personalBeans) {
                Node node = new Node();
                node.setT(personalBean);
                node.setId(personalBean.getId());
                node.setName(personalBean.getName());
                node.setDataType(1);
                node.setParent(parentNode);
                if (parentNode != null)
                    node.setLever(parentNode.getLever() + 1);
                else
                    node.setLever(node.getLever() + 1);
                if (filterListener != null)
                    filterListener.setting(node, personalBean);
                listTreeData.add(node);
            }
        }
    }

    //统计组织及其下级组织的人员总数
    private static void calPeopleCount(List<OrgansTreeBean> organsTreeBeans) {
        // Counts are computed post-order: the recursive call sets each sub-organization's count
        // before it is summed here. For example, 2 direct people plus sub-organizations counting 3
        // and 0 give 5.
        for (OrgansTreeBean organsTreeBean : organsTreeBeans) {
            if (organsTreeBean.getOrgans() != null && organsTreeBean.getOrgans().size() > 0) {
                calPeopleCount(organsTreeBean.getOrgans());
                int count = 0;
                count += organsTreeBean.getPersonlist() == null ? 0 : organsTreeBean.getPersonlist().size();
                for (OrgansTreeBean treeBean: organsTreeBean.getOrgans()){
                    count += treeBean.getCount();
                }
                organsTreeBean.setCount(count);

            }else {
                // A null person list counts as zero.
                if(organsTreeBean.getPersonlist()==null){
                    organsTreeBean.setCount(0);
                }else {
                    organsTreeBean.setCount(organsTreeBean.getPersonlist().size());
                }
            }


        }
    }

    /**
     * 用户输出数据的过滤
     */
    public interface FilterListener {
        void setting(Node notes, Object bean);

        boolean isFilter(Object bean);
    }

}
