/*
 * A predicate that keeps a layout node only when nodes.has(8) returns true.
 */
package ui.semantics

import androidx.compose.ui.node.LayoutNode

internal object NodeTypeFilter : (LayoutNode) -> Boolean {
    override fun invoke(node: LayoutNode): Boolean =
        node.nodes.has(8)
}
