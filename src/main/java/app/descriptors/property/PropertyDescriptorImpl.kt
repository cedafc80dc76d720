/*
 * Describes a class property assembled from a getter, an optional setter and an overridden
 * property, passing their details to the BlacklistManager base constructor.
 */
package app.descriptors.property

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

/**
 * Modality, visibility and source come from the getter, and the name from the overridden property;
 * the property is mutable only when a setter is given.
 */
internal class PropertyDescriptorImpl(
    ownerDescriptor: ClassDescriptor,
    private val getterMethod: SimpleFunctionDescriptor,
    private val setterMethod: SimpleFunctionDescriptor?,
    private val overriddenProperty: PropertyDescriptor
) : BlacklistManager(
    ownerDescriptor,
    Annotations.EMPTY,
    getterMethod.modality, getterMethod.visibility, setterMethod != null, overriddenProperty.name, getterMethod.source,
    null, Kind.DECLARATION, false, null
)
