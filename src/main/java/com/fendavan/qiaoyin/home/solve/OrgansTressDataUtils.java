package com.fendavan.qiaoyin.home.solve;

import com.fendavan.baselibrary.node.Node;
import com.fendavan.javajob.web.http.desparate.api.clock.PersonalBean;
import com.fendavan.javajob.web.http.desparate.api.clock.PersonalParentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构人员树转为树节点: 机构节点的数目为其下人数, 人员节点的数目为 "0"
 */
public class OrgansTressDataUtils {

    public static List<Node> getTressListData(List<PersonalParentBean> beans) {
        List<Node> nodes = new ArrayList<>();
        for (PersonalParentBean bean : beans) {
            addOrgan(nodes, bean, "");
        }
        return nodes;
    }

    private static int addOrgan(List<Node> nodes, PersonalParentBean organ, String pid) {
        int count = organ.getPersonlist().size();
        for (PersonalParentBean child : organ.getOrgans()) {
            count += addOrgan(nodes, child, organ.getId());
        }
        for (PersonalBean person : organ.getPersonlist()) {
            nodes.add(new Node<String, Object>(person.getId(), organ.getId(), person.getName(), "0", "", true, person));
        }
        nodes.add(new Node<String, Object>(organ.getId(), pid, organ.getName(), String.valueOf(count), "", true, organ));
        return count;
    }
}
