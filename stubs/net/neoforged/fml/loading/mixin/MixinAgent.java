// Stand-in for the host's part (the game loader's class transformation), not a game class: a Java agent
// that starts the Mixin library with the mixin configs named in each META-INF/neoforge.mods.toml and hands
// every class loaded after it to Mixin's transformer; also Mixin's platform agent giving the side
// (client when the agent argument holds --client) and moving it to the default phase.
package net.neoforged.fml.loading.mixin;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.util.IConsumer;

public final class MixinAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent, ClassFileTransformer {
    private static final Pattern CONFIG = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"");
    private static boolean client;
    private static IConsumer<MixinEnvironment.Phase> phases;
    private static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        client = args != null && args.contains("--client");
        MixinBootstrap.init();
        Enumeration<URL> tomls = ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml");
        while (tomls.hasMoreElements()) {
            try (InputStream in = tomls.nextElement().openStream()) {
                Matcher matcher = CONFIG.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (matcher.find()) {
                    Mixins.addConfiguration(matcher.group(1));
                }
            }
        }
        phases.accept(MixinEnvironment.Phase.DEFAULT);
        transformer = ((MixinHostService) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new MixinAgent());
    }

    /** Whether the client mixins apply (the agent was started with --client). */
    public static boolean isClient() {
        return client;
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) {
            return null;
        }
        try {
            return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
        } catch (Throwable e) {
            // The JVM drops what a transformer throws, so it is printed here; the class loads unchanged.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void init() {
    }

    @Override
    public String getSideName() {
        return client ? "CLIENT" : "SERVER";
    }

    @Override
    public Collection<IContainerHandle> getMixinContainers() {
        return Collections.emptyList();
    }

    @Override
    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
        phases = phaseConsumer;
    }
}
