package sun.misc;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Stand-in for Java 8's sun.misc.Service, which Java 9 removed (see README). It is compiled into
 * module jdk.unsupported with --patch-module and hands on to java.util.ServiceLoader.
 */
public final class Service {

    private Service() {
    }

    /**
     * The providers named in META-INF/services/&lt;service's name&gt; on the thread's context class
     * loader, each made when the iterator reaches it.
     */
    public static <S> Iterator<S> providers(Class<S> service) {
        // a named module must declare the services that it loads
        Service.class.getModule().addUses(service);
        return ServiceLoader.load(service, Thread.currentThread().getContextClassLoader()).iterator();
    }
}
