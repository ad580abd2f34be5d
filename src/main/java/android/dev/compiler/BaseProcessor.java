/*
 * Holds the javac tools taken in init and turns the processor contract into two hooks: processing
 * for each round and putSupportAnnotations for the annotation names. javac calls init before any
 * round, so the fields are set by the time processing runs.
 */
package android.dev.compiler;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

/**
 * Base of the processors: keeps the tools of the processing environment and hands each round on
 * to processing().
 */
public abstract class BaseProcessor extends AbstractProcessor {
    /**
     * Set in init and null before it runs, like the other tool fields.
     */
    protected Elements mElements;
    protected Types mType;
    protected Filer mFiler;
    private Messager mMessager;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        mElements = processingEnv.getElementUtils();
        mType = processingEnv.getTypeUtils();
        mFiler = processingEnv.getFiler();
        mMessager = processingEnv.getMessager();
    }

    /**
     * The boolean from processing goes straight back to javac, which treats true as claiming this
     * round's annotations.
     */
    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        return processing(annotations, roundEnv);
    }

    protected abstract boolean processing(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv);

    //子类填入支持的注解全名
    protected abstract void putSupportAnnotations(Set<String> supportAnnotations);

    /**
     * Builds a new ordered set on each call, so a subclass only adds names and never keeps the
     * set.
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        final Set<String> supportAnnotations = new LinkedHashSet<>();
        putSupportAnnotations(supportAnnotations);
        return supportAnnotations;
    }

    /**
     * Reports the newest version the running javac knows, so newer sources draw no version
     * warning.
     */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    protected void log(String msg) {
        mMessager.printMessage(Diagnostic.Kind.NOTE, msg);
    }

    protected void error(String msg) {
        mMessager.printMessage(Diagnostic.Kind.ERROR, msg);
    }

    protected Messager getLogs() {
        return mMessager;
    }
}
