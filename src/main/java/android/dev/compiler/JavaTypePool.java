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
    private final Elements mElements;
    private final Messager mLogs;

    public JavaTypePool(Types types, Elements elements, Messager logs) {
        mTypes = types;
        mElements = elements;
        mLogs = logs;
    }

    /**
     * @return the TypeKind ordinal of the field's type, or -1 after an error for a type that is
     * not supported
     */
    public int getTypeOrdinal(Element field) {
        final TypeMirror type = field.asType();
        final TypeKind kind = kindOf(type);
        if (kind != null) return kind.ordinal();
        mLogs.printMessage(Diagnostic.Kind.ERROR, "The inject field [" + field.getSimpleName()
                + "] has an unsupported type [" + type + "]", field);
        return -1;
    }

    private TypeKind kindOf(TypeMirror type) {
        //基本类型与其数组,名称相同
        if (type.getKind().isPrimitive()) return byName(type.getKind().name());
        if (type instanceof ArrayType) {
            final TypeMirror component = ((ArrayType) type).getComponentType();
            if (isType(component, "java.lang.String")) return TypeKind.STRING_ARRAY;
            return component.getKind().isPrimitive() ? byName(component.getKind().name() + "_ARRAY") : null;
        }
        if (!(type instanceof DeclaredType)) return null;
        if (isType(type, "java.lang.String")) return TypeKind.STRING;
        final TypeMirror parcelable = typeOf("android.os.Parcelable");
        if (isType(mTypes.erasure(type), "java.util.ArrayList")) {
            final List<? extends TypeMirror> args = ((DeclaredType) type).getTypeArguments();
            if (args.size() == 1 && isType(args.get(0), "java.lang.String")) return TypeKind.STRING_LIST;
            if (args.size() == 1 && mTypes.isSubtype(args.get(0), parcelable)) return TypeKind.PARCELABLE_LIST;
        }
        if (mTypes.isSubtype(type, parcelable)) return TypeKind.PARCELABLE;
        //String,数组,ArrayList也是Serializable,所以最后判断
        if (mTypes.isSubtype(type, typeOf("java.io.Serializable"))) return TypeKind.SERIALIZABLE;
        return null;
    }

    //无此名称时为null,如BYTE_ARRAY
    private static TypeKind byName(String name) {
        for (TypeKind kind : TypeKind.values()) {
            if (kind.name().equals(name)) return kind;
        }
        return null;
    }

    private boolean isType(TypeMirror type, String name) {
        return mTypes.isSameType(type, mTypes.erasure(typeOf(name)));
    }

    private TypeMirror typeOf(String name) {
        return mElements.getTypeElement(name).asType();
    }
}
