/*
 * Builds a Node tree from organization beans that hold sub-organizations and vehicles. A counting
 * pass first overwrites each organization's total and normal vehicle counts with sums over its
 * whole subtree, treating vehicles whose state type is "1" or "2" as normal. The build pass then
 * recurses depth-first. It creates organization nodes (data type 0) carrying both counts and
 * vehicle nodes (data type 1) carrying the registration number and state type.
 */
package com.fendavan.baselibrary.tree.widget.vehicle;

import com.fendavan.baselibrary.tree.Node;
import com.fendavan.javajob.web.http.api.bean.vehicle.OrgansBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.VehiclesBean;

import java.util.ArrayList;
import java.util.List;

public class OrgansVehicleNodeUtil {

    private static final String TAG = "tag";

    /**
     * 创建组织车辆节点集合
     */
    public static List<Node> getListTreeData(List<OrgansBean> organsBeans) {
        return getListTreeData(organsBeans, null);
    }

    /**
     * 创建组织车辆节点集合
     * @param filterListener 用于在创建节点后给当前节点进行赋值
     */
    public static List<Node> getListTreeData(List<OrgansBean> organsBeans, FilterListener filterListener) {
        // This must come before the build, which copies getCount() and getNormalCount() into the
        // nodes and uses the count to skip empty subtrees.
        calVehicleCount(organsBeans);
        List<Node> listTreeData = new ArrayList<>();
        if (organsBeans.size() > 0) {
            organBeansNode(listTreeData, null, organsBeans, filterListener);
        }
        return listTreeData;
    }

    /**
     * 将父节点中所有子节点放入父节点中的chindren中
     */
    private static void organBeansNode(List<Node> listTreeData, Node parentNode, List<OrgansBean> organsBeans, FilterListener filterListener) {
        for (OrgansBean organsBean : organsBeans) {
            Node node = new Node();
            node.setT(organsBean);
            node.setId(organsBean.getId());
            node.setName(organsBean.getOrgShortName());
            node.setDataType(0);
            node.setCount(organsBean.getCount());
            // The normal count becomes the focus count, shown as the numerator in the organization
            // row label.
            node.setFocusCount(organsBean.getNormalCount());
            node.setParent(parentNode);
            // A root's level is the new node's initial level plus one, and any other node's is the
            // parent's plus one.
            if (parentNode != null)
                node.setLever(parentNode.getLever() + 1);
            else
                node.setLever(node.getLever() + 1);
            if (filterListener != null)
                filterListener.setting(node, organsBean);
            listTreeData.add(node);
            // If the whole subtree holds no vehicles, its sub-organizations are not turned into
            // nodes and no children are set.
            if(organsBean.getCount()!=0){

                List<Node> children = new ArrayList<>();
                if (organsBean.getOrgan() != null && organsBean.getOrgan().size() > 0) {
                    organBeansNode(children, node, organsBean.getOrgan(), filterListener);
                }
                if (organsBean.getVehicle() != null && organsBean.getVehicle().size() > 0) {
                    vehicleXBeanToNode(children, node, organsBean.getVehicle(), filterListener);
                }
                node.setChildren(children);
            }
        }
    }

    /**
     *  将该组织下的所有车辆转化为节点放入组织节点的 children中
     */
    private static void vehicleXBeanToNode(List<Node> listTreeData, Node parentNode, List<VehiclesBean> vehiclesBeans, FilterListener filterListener) {
        if (vehiclesBeans.size() > 0) {
            for (VehiclesBean vehiclesBean : vehiclesBeans) {
                Node node = new Node();
                node.setT(vehiclesBean);
                node.setId(vehiclesBean.getId());
                node.setName(vehiclesBean.getRegistrationNO());
                // The state type is copied so the holder can choose the status badge without
                // reading the bean.
                node.setStatus(vehiclesBean.getStateType());
                node.setDataType(1);
                node.setParent(parentNode);
                if (parentNode != null)
                    node.setLever(parentNode.getLever() + 1);
                else
                    node.setLever(node.getLever() + 1);
                if (filterListener != null)
                    filterListener.setting(node, vehiclesBean);
                listTreeData.add(node);
            }
        }
    }

    //统计车辆总数和使用中的车辆数
    private static void calVehicleCount(List<OrgansBean> organsBeans) {
        for (OrgansBean organsBean : organsBeans) {
            // Counts are computed post-order so sub-organization totals exist before they are
            // summed. For example, own vehicles with states "1", "3" and "2" give 3 total and 2
            // normal, and adding one sub-organization with 4 total and 1 normal yields 7 and 3.
            if (organsBean.getOrgan() != null && organsBean.getOrgan().size() > 0) {
                calVehicleCount(organsBean.getOrgan());
                int vehicleCount = 0;
                int normalCount = 0;
                if (organsBean.getVehicle() != null && organsBean.getVehicle().size()!=0){
                    for (VehiclesBean vehiclesBean: organsBean.getVehicle()){
                        if ("1".equals(vehiclesBean.getStateType())||"2".equals(vehiclesBean.getStateType())){
                            normalCount++;
                        }
                    }
                }
                vehicleCount += organsBean.getVehicle() == null ? 0 : organsBean.getVehicle().size();
                for (OrgansBean treeBean: organsBean.getOrgan()){
                    vehicleCount += treeBean.getCount();
                    normalCount += treeBean.getNormalCount();
                }
                organsBean.setCount(vehicleCount);
                organsBean.setNormalCount(normalCount);

            }else {
                // Leaf organizations count only their own vehicles, and a null list sets both
                // counts to zero.
                if(organsBean.getVehicle()==null){
                    organsBean.setCount(0);
                    organsBean.setNormalCount(0);
                }else {
                    organsBean.setCount(organsBean.getVehicle().size());
                    int normalCount = 0;
                    for(VehiclesBean vehiclesBean :organsBean.getVehicle()){
                        if("1".equals(vehiclesBean.getStateType())||"2".equals(vehiclesBean.getStateType())){
                            normalCount ++;
                        }
                    }
                    organsBean.setNormalCount(normalCount);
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
