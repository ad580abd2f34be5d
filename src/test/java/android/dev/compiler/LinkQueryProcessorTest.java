/*
 * Each test writes one source string to an in-memory file, runs the system javac on it with output
 * going to a fresh temporary folder, and checks the error messages returned and the files
 * generated. Only ERROR diagnostics are collected, so notes and warnings never fail a test.
 */
package android.dev.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Compiles sources with javac, which finds the processor on the class path as a build does.
 */
public class LinkQueryProcessorTest {
    /**
     * Recreated for each test, so a file from one test can never satisfy another's existence
     * check.
     */
    @Rule
    public final TemporaryFolder mOut = new TemporaryFolder();

    //编译源码,返回错误信息
    private List<String> compile(String className, String source) throws IOException {
        // The test JVM's own class path goes to javac, so the processor and the Android classes
        // the sources extend are visible.
        return compile(System.getProperty("java.class.path"), className, source);
    }

    private List<String> compile(String classPath, String className, String source) throws IOException {
        final JavaFileObject file = new SimpleJavaFileObject(
                URI.create("string:///" + className.replace('.', '/') + ".java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return source;
            }
        };
        // Returns null on a runtime without a compiler, so these tests need a JDK.
        final JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        final DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        final String out = mOut.getRoot().getPath();
        // Generated sources (-s) and class files (-d) share one folder, which is why tests look
        // there for both .java and .class files.
        final List<String> options = Arrays.asList("-classpath", classPath, "-d", out, "-s", out);
        // Null processors lets javac find the processor on the class path itself; the boolean from
        // call is dropped and errors are read from the collector.
        javac.getTask(null, null, diagnostics, options, null, Collections.singletonList(file)).call();
        return diagnostics.getDiagnostics().stream()
                .filter(d -> d.getKind() == javax.tools.Diagnostic.Kind.ERROR)
                .map(d -> d.getMessage(null)).collect(Collectors.toList());
    }

    @Test
    public void activityInDefaultPackageGetsInjector() throws IOException {
        assertEquals(Collections.emptyList(), compile("Home", "public class Home extends android.app.Activity {"
                + " @android.dev.annotation.LinkQuery(\"n\") int n; }"));
        // A class in the default package gets its injector at the folder root, with no package
        // directory.
        assertTrue(new File(mOut.getRoot(), "Home$Injector.class").exists());
    }

    @Test
    public void activityGetsInjectorWithoutSupportLibrary() throws IOException {
        // The support Fragment is unzipped into test-classes, so leaving that folder out leaves it out.
        final String classPath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(entry -> !entry.endsWith("test-classes")).collect(Collectors.joining(File.pathSeparator));
        assertEquals(Collections.emptyList(), compile(classPath, "shop.Home", "package shop;"
                + " public class Home extends android.app.Activity { @android.dev.annotation.LinkQuery(\"n\") int n; }"));
        assertTrue(new File(mOut.getRoot(), "shop/Home$Injector.class").exists());
    }

    @Test
    public void privateFieldFailsNamingFieldAndClass() throws IOException {
        assertTrue(compile("shop.Home", "package shop; public class Home extends android.app.Activity {"
                + " @android.dev.annotation.LinkQuery(\"n\") private int n; }")
                .contains("The inject fields CAN NOT BE 'private'!!! please check field [n] in class [shop.Home]"));
    }

    @Test
    public void unsupportedTypeFailsNamingFieldAndType() throws IOException {
        // singletonList also proves no further error follows the unsupported-type report.
        assertEquals(Collections.singletonList("The inject field [o] has an unsupported type [java.lang.Object]"),
                compile("shop.Home", "package shop; public class Home extends android.app.Activity {"
                        + " @android.dev.annotation.LinkQuery(\"o\") Object o; }"));
    }

    @Test
    public void otherClassGetsNoInjectorAndStopsNoOther() throws IOException {
        final String activity = " extends android.app.Activity { @android.dev.annotation.LinkQuery(\"n\") int n; }";
        // Plain has the annotation but is no Activity; it must get no injector and no error, and
        // the three Activities after it in the same file must still get theirs.
        assertEquals(Collections.emptyList(), compile("shop.Plain", "package shop; public class Plain {"
                + " @android.dev.annotation.LinkQuery(\"n\") int n; }"
                + " class First" + activity + " class Second" + activity + " class Third" + activity));
        assertFalse(new File(mOut.getRoot(), "shop/Plain$Injector.java").exists());
        for (String name : Arrays.asList("First", "Second", "Third")) {
            assertTrue(name, new File(mOut.getRoot(), "shop/" + name + "$Injector.java").exists());
        }
    }
}
