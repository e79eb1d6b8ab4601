// Stand-in for Mindbox's Huawei provider (cloud.mindbox.mindbox_huawei.MindboxHuawei, not served):
// names the push provider that a token belongs to.
package cloud.mindbox.mindbox_huawei

object MindboxHuawei
