// Stand-in for DataFixerUpper's Type (not the real library): only named as the data type that
// BlockEntityType.Builder.m_58966_ takes, which the mod passes as null.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
