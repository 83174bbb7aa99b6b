/*
 * Turns nested department lists from DepartmentRepository into NodeInfo trees, linking each node
 * to its parent and copying selection state onto the beans themselves. Both builders recurse
 * depth-first over each department's children.
 */
package app.organization

import app.base.AppBaseConfig
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.Organization
import com.norvivex.slm.bean.tree.NodeInfo

class OrganizationViewModel : AppBaseConfig() {

    val departmentRepository = DepartmentRepository()

    fun buildDepartmentTree(
        selected: List<DepartmentBean>,
        departments: List<DepartmentBean>?,
        parent: NodeInfo<DepartmentBean>?
    ): MutableList<NodeInfo<DepartmentBean>> {
        val nodes = mutableListOf<NodeInfo<DepartmentBean>>()
        departments?.forEach { department ->
            val node = NodeInfo<DepartmentBean>()
            node.data = department
            node.parent = parent
            // Selection is matched by id, so a different instance with the same id still counts.
            // This mutates the bean itself.
            department.isSelected = selected.any { it.id == department.id }
            // The recursive call passes the new node as the parent. A null children list yields an
            // empty list.
            node.children = buildDepartmentTree(selected, department.children, node)
            nodes.add(node)
        }
        return nodes
    }

    fun buildMemberTree(
        selected: List<Member>,
        departments: List<Organization>?,
        parent: NodeInfo<Organization>?
    ): MutableList<NodeInfo<Organization>> {
        val organizations = mutableListOf<NodeInfo<Organization>>()
        departments?.forEach { organization ->
            val org = NodeInfo<Organization>()
            org.data = organization
            org.parent = parent
            if (organization is DepartmentBean) {
                // Subdepartments are added first and members after them. Member nodes get no
                // parent link and are leaves.
                org.children = buildMemberTree(selected, organization.children, org)
                organization.member.forEach {
                    val member = NodeInfo<Organization>()
                    it.isSelected = selected.any { selected -> selected.id == it.id }
                    member.data = it
                    org.children.add(member)
                }
            }
            organizations.add(org)
        }
        return organizations
    }

}
