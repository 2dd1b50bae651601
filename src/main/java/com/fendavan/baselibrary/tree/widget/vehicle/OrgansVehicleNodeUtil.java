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
    private static void organBeansNode(List<Node> listTreeData, Node parentNotes, List<OrgansBean> organsBeans, FilterListener filterListener) {
        for (OrgansBean organsBean : organsBeans) {
            Node notes = new Node();
            notes.setT(organsBean);
            notes.setId(organsBean.getId());
            notes.setName(organsBean.getOrgShortName());
            notes.setDataType(0);
            notes.setCount(organsBean.getCount());
            notes.setFocusCount(organsBean.getNormalCount());
            notes.setParent(parentNotes);
            if (parentNotes != null)
                notes.setLever(parentNotes.getLever() + 1);
            else
                notes.setLever(notes.getLever() + 1);
            if (filterListener != null)
                filterListener.setting(notes, organsBean);
            listTreeData.add(notes);
            if(organsBean.getCount()!=0){

                List<Node> children = new ArrayList<>();
                if (organsBean.getOrgan() != null && organsBean.getOrgan().size() > 0) {
                    organBeansNode(children, notes, organsBean.getOrgan(), filterListener);
                }
                if (organsBean.getVehicle() != null && organsBean.getVehicle().size() > 0) {
                    vehicleXBeanToNode(children, notes, organsBean.getVehicle(), filterListener);
                }
                notes.setChildren(children);
            }
        }
    }

    /**
     *  将该组织下的所有车辆转化为节点放入组织节点的 children中
     */
    private static void vehicleXBeanToNode(List<Node> listTreeData, Node parentNotes, List<VehiclesBean> vehiclesBeans, FilterListener filterListener) {
        if (vehiclesBeans.size() > 0) {
            for (VehiclesBean vehiclesBean : vehiclesBeans) {
                Node notes = new Node();
                notes.setT(vehiclesBean);
                notes.setId(vehiclesBean.getId());
                notes.setName(vehiclesBean.getRegistrationNO());
                notes.setStatus(vehiclesBean.getStateType());
                notes.setDataType(1);
                notes.setParent(parentNotes);
                if (parentNotes != null)
                    notes.setLever(parentNotes.getLever() + 1);
                else
                    notes.setLever(notes.getLever() + 1);
                if (filterListener != null)
                    filterListener.setting(notes, vehiclesBean);
                listTreeData.add(notes);
            }
        }
    }

    //统计车辆总数和使用中的车辆数
    private static void calVehicleCount(List<OrgansBean> organsBeans) {
        for (OrgansBean organsBean : organsBeans) {
            if (organsBean.getOrgan() != null && organsBean.getOrgan().size() > 0) {
                calVehicleCount(organsBean.getOrgan());
                int countV = 0;
                int countO = 0;
                if (organsBean.getVehicle() != null && organsBean.getVehicle().size()!=0){
                    for (VehiclesBean vehiclesBean: organsBean.getVehicle()){
                        if ("1".equals(vehiclesBean.getStateType())||"2".equals(vehiclesBean.getStateType())){
                            countO++;
                        }
                    }
                }
                countV += organsBean.getVehicle() == null ? 0 : organsBean.getVehicle().size();
                for (OrgansBean treeBean: organsBean.getOrgan()){
                    countV += treeBean.getCount();
                    countO += treeBean.getNormalCount();
                }
                organsBean.setCount(countV);
                organsBean.setNormalCount(countO);

            }else {
                if(organsBean.getVehicle()==null){
                    organsBean.setCount(0);
                    organsBean.setNormalCount(0);
                }else {
                    organsBean.setCount(organsBean.getVehicle().size());
                    int countV = 0;
                    for(VehiclesBean vehiclesBean :organsBean.getVehicle()){
                        if("1".equals(vehiclesBean.getStateType())||"2".equals(vehiclesBean.getStateType())){
                            countV ++;
                        }
                    }
                    organsBean.setNormalCount(countV);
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
