package app.descriptors.property

import app.annotations.Annotations
import app.descriptors.DescriptorKind
import app.descriptors.MethodDescriptor
import app.descriptors.OwnerDescriptor
import app.descriptors.PropertyDescriptor

/**
 * Modality, visibility and source come from the getter. The name comes from overriddenProperty,
 * annotations are always empty, and the property is mutable only when a setter exists.
 */
internal class PropertyDescriptorImpl(
    ownerDescriptor: OwnerDescriptor,
    private val getterMethod: MethodDescriptor,
    private val setterMethod: MethodDescriptor?,
    private val overriddenProperty: PropertyDescriptor
) : BlacklistManager(
    ownerDescriptor,
    Annotations.EMPTY,
    getterMethod.modality, getterMethod.visibility, setterMethod != null, overriddenProperty.name, getterMethod.source,
    null, DescriptorKind.DECLARATION, false, null
)
