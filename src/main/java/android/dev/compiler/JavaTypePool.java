/*
 * Maps a field's declared TypeMirror to a project TypeKind constant, or reports an error on the
 * field when none fits. The four comparison types are looked up once in the constructor and reused
 * by every kindOf call. TypeKind here is the project enum, not the javax.lang.model one; the two
 * meet only through constant names in byName.
 */
package android.dev.compiler;

import java.util.List;

import javax.annotation.processing.Messager;
import javax.lang.model.element.Element;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

/**
 * Tells which TypeKind a field's declared type is.
 */
public class JavaTypePool {
    private final Types mTypes;
    private final Messager mLogs;
    //比较用的类型,只查找一次
    private final TypeMirror mString;
    private final TypeMirror mArrayList;
    private final TypeMirror mParcelable;
    private final TypeMirror mSerializable;

    /**
     * Needs String, ArrayList, android.os.Parcelable and Serializable on the compile class path,
     * since getTypeElement gives null for a name it cannot find.
     */
    public JavaTypePool(Types types, Elements elements, Messager logs) {
        mTypes = types;
        mLogs = logs;
        mString = elements.getTypeElement("java.lang.String").asType();
        // Erased so it matches the erasure of any ArrayList<X> field in kindOf.
        mArrayList = types.erasure(elements.getTypeElement("java.util.ArrayList").asType());
        mParcelable = elements.getTypeElement("android.os.Parcelable").asType();
        mSerializable = elements.getTypeElement("java.io.Serializable").asType();
    }

    /**
     * @return the TypeKind ordinal of the field's type, or -1 after an error for a type that is
     * not supported
     */
    public int getTypeOrdinal(Element field) {
        final TypeMirror type = field.asType();
        final TypeKind kind = kindOf(type);
        if (kind != null) return kind.ordinal();
        // The field is passed as the element so the error points at its declaration.
        mLogs.printMessage(Diagnostic.Kind.ERROR, "The inject field [" + field.getSimpleName()
                + "] has an unsupported type [" + type + "]", field);
        return -1;
    }

    private TypeKind kindOf(TypeMirror type) {
        //基本类型与其数组,名称相同
        if (type.getKind().isPrimitive()) return byName(type.getKind().name());
        if (type instanceof ArrayType) {
            final TypeMirror component = ((ArrayType) type).getComponentType();
            if (mTypes.isSameType(component, mString)) return TypeKind.STRING_ARRAY;
            // A primitive component adds _ARRAY to its name: int[] gives INT_ARRAY, while byte[]
            // and short[] find no constant and give null.
            return component.getKind().isPrimitive() ? byName(component.getKind().name() + "_ARRAY") : null;
        }
        if (!(type instanceof DeclaredType)) return null;
        if (mTypes.isSameType(type, mString)) return TypeKind.STRING;
        final List<? extends TypeMirror> args = ((DeclaredType) type).getTypeArguments();
        // Only a one-argument ArrayList gets in; a raw ArrayList or ArrayList<Integer> falls
        // through and, being Serializable, ends as SERIALIZABLE.
        if (mTypes.isSameType(mTypes.erasure(type), mArrayList) && args.size() == 1) {
            if (mTypes.isSameType(args.get(0), mString)) return TypeKind.STRING_LIST;
            if (mTypes.isSubtype(args.get(0), mParcelable)) return TypeKind.PARCELABLE_LIST;
        }
        // Checked before Serializable, so a type that is both becomes PARCELABLE.
        if (mTypes.isSubtype(type, mParcelable)) return TypeKind.PARCELABLE;
        //String,数组,ArrayList也是Serializable,所以最后判断
        if (mTypes.isSubtype(type, mSerializable)) return TypeKind.SERIALIZABLE;
        return null;
    }

    //无此名称时为null,如BYTE_ARRAY
    private static TypeKind byName(String name) {
        for (TypeKind kind : TypeKind.values()) {
            if (kind.name().equals(name)) return kind;
        }
        return null;
    }
}
