// Stand-in for the host's part (NeoForge's loader and the game's main), not a game: finds the mod
// named in META-INF/neoforge.mods.toml and constructs its @Mod class with the mod bus, registers its
// @EventBusSubscriber classes on the mod or game bus by the events they take, fires the registry and
// setup events, then runs a dedicated server that ticks its levels 20 times a second and runs each
// line of standard input as a command until "stop" or the end of input; --data DIR runs the data
// providers into DIR instead.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.mixin.MixinAgent;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public final class Launcher {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Dist dist;
    private static IEventBus modBus;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        List<String> arguments = List.of(args);
        int data = arguments.indexOf("--data");
        if (data >= 0) {
            // A data run is a client run, as NeoForge's clientData run: GatherDataEvent.Client writes both packs.
            DataRun.run(load(Dist.CLIENT), Path.of(arguments.get(data + 1)));
            return;
        }
        load(arguments.contains("--client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer(Path.of("run"), dimensions());
        joinClient(server);
        runServer(server, new BufferedReader(new InputStreamReader(System.in)));
        leaveClient();
    }

    /** Loads the mod once per process, on the given side; later calls return the same mod bus. */
    public static synchronized IEventBus load(Dist side) {
        if (modBus != null) {
            if (side != dist) {
                throw new IllegalStateException("Already loaded on " + dist);
            }
            return modBus;
        }
        dist = side;
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        try {
            List<ClassInfo> classes = scan();
            for (String modId : modIds()) {
                ClassInfo modClass = classes.stream().filter(info -> modId.equals(info.modValue)).findFirst()
                        .orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
                Class.forName(modClass.name).getConstructor(IEventBus.class, ModContainer.class)
                        .newInstance(modBus, new ModContainer(modId, modBus));
                for (ClassInfo info : classes) {
                    if (modId.equals(info.subscriberModId) && info.subscriberSides.contains(side)) {
                        subscribe(Class.forName(info.name));
                    }
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent()).getAttributes().forEach(DefaultAttributes::put);
        modBus.post(new RegisterSpawnPlacementsEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        if (side == Dist.CLIENT) {
            modBus.post(new RegisterClientPayloadHandlersEvent());
            ClientSetup.run(modBus);
        }
        return modBus;
    }

    public static Dist getDist() {
        return dist;
    }

    /** The mod bus of the loaded mod, or null before loading. */
    public static IEventBus modBus() {
        return modBus;
    }

    /** Ticks the server 20 times a second and runs each input line as a command, printing the feedback. */
    public static void runServer(MinecraftServer server, BufferedReader input) throws InterruptedException {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = input.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            lines.add("stop");
        }, "Server console");
        reader.setDaemon(true);
        reader.start();
        System.out.println("Server started; type a command, or stop");
        while (true) {
            long start = System.nanoTime();
            for (String line; (line = lines.poll()) != null; ) {
                if (line.isBlank()) {
                    continue;
                }
                if (line.trim().equals("stop")) {
                    server.saveEverything();
                    System.out.println("Stopping server");
                    return;
                }
                server.getCommands().performPrefixedCommand(
                        server.createCommandSourceStack(message -> System.out.println(message.getString())), line.trim());
            }
            server.tickServer();
            tickClient(server.getTickCount());
            // A late tick just sleeps zero and the lost time is never made up, whereas Minecraft's
            // server runs extra ticks to catch up after a lag.
            TimeUnit.NANOSECONDS.sleep(Math.max(0, 50_000_000L - (System.nanoTime() - start)));
        }
    }

    /** The overworld, and a level for each dimension a data pack on the class path declares. */
    public static List<ResourceKey<Level>> dimensions() throws IOException {
        List<ResourceKey<Level>> dimensions = new ArrayList<>(List.of(Level.OVERWORLD));
        for (Path root : classPathFolders()) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(data)) {
                // Only files right inside data/<namespace>/dimension count; a file in a subfolder
                // there, which Minecraft would load with the subfolder in its id, is left out.
                files.filter(file -> file.getNameCount() == data.getNameCount() + 3
                                && file.getParent().getFileName().toString().equals("dimension")
                                && file.toString().endsWith(".json"))
                        .forEach(file -> dimensions.add(ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath(
                                file.getParent().getParent().getFileName().toString(),
                                file.getFileName().toString().replace(".json", "")))));
            }
        }
        return dimensions;
    }

    // --client: the client side joined in process (a client player in the overworld, the client tick and a
    // frame after each server tick, logging out at stop). MixinAgent applies the client mixins when started
    // with --client too.
    private static final int RENDER_DISTANCE = 12;
    private static FogRenderer fogRenderer;
    private static SkyRenderer skyRenderer;
    private static int chatShown;

    private static void joinClient(MinecraftServer server) {
        if (dist != Dist.CLIENT) {
            return;
        }
        if (!MixinAgent.isClient()) {
            throw new IllegalStateException("--client needs the agent started with --client (-javaagent:...-agent.jar=--client)");
        }
        ServerLevel overworld = server.overworld();
        ServerPlayer player = new ServerPlayer(overworld);
        player.setPos(0.0D, overworld.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0.0D);
        overworld.addFreshEntity(player);
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = new ClientLevel(Level.OVERWORLD);
        fogRenderer = new FogRenderer();
        skyRenderer = new SkyRenderer();
    }

    /** One client tick and one frame (the view's field-of-view modifier, fog, then the sky disc, in an unmodelled colour 0); prints the chat as it comes and the frame once a second. */
    private static void tickClient(int tick) {
        if (fogRenderer == null) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.tick();
        float fovModifier = ClientHooks.getFieldOfViewModifier(minecraft.player, 1.0F);
        FogData fog = fogRenderer.setupFog(new Camera(), RENDER_DISTANCE, null, 0.0F, minecraft.level);
        skyRenderer.renderSkyDisc(0);
        List<Component> chat = minecraft.player.getReceivedMessages();
        for (; chatShown < chat.size(); chatShown++) {
            System.out.println("Chat: " + chat.get(chatShown).getString());
        }
        if (tick % 20 == 0) {
            int lightning = minecraft.player.level().getEntitiesOfClass(LightningBolt.class,
                    minecraft.player.getBoundingBox().inflate(64.0D)).size();
            System.out.printf("Frame: field of view x%.3f, fog %.3f %.3f %.3f from %.1f to %.1f, sky %08X, lightning bolts in sight %d%n",
                    fovModifier, fog.color.x, fog.color.y, fog.color.z, fog.renderDistanceStart, fog.renderDistanceEnd,
                    skyRenderer.skyDiscColor, lightning);
        }
    }

    private static void leaveClient() {
        if (fogRenderer != null) {
            NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
            Minecraft.getInstance().level = null;
            Minecraft.getInstance().player = null;
            fogRenderer = null;
        }
    }

    private static void subscribe(Class<?> subscriber) {
        // Public methods only, as the event bus registers them.
        for (Method method : subscriber.getMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1) {
                continue;
            }
            method.setAccessible(true);
            @SuppressWarnings("unchecked")
            Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), type, event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Event handler " + method + " failed", e.getCause());
                }
            });
        }
    }

    private static List<String> modIds() throws IOException {
        List<String> ids = new ArrayList<>();
        for (Path root : classPathFolders()) {
            // Every modId = "..." in the file is taken, including those in dependency tables,
            // where FML reads only the entries under [[mods]].
            Matcher matcher = MOD_ID.matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
            while (matcher.find()) {
                ids.add(matcher.group(1));
            }
        }
        return ids;
    }

    /** The folders that hold a META-INF/neoforge.mods.toml: each mod's classes and resources. */
    private static List<Path> classPathFolders() {
        List<Path> folders = new ArrayList<>();
        try {
            Enumeration<URL> tomls = Launcher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
            while (tomls.hasMoreElements()) {
                URL toml = tomls.nextElement();
                // Only folders are found; a mod packed in a jar comes as a jar: URL and is
                // skipped, unlike FML, which loads mod jars.
                if (toml.getProtocol().equals("file")) {
                    folders.add(Path.of(toml.toURI()).getParent().getParent());
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot find the mods", e);
        }
        return folders;
    }

    private static List<ClassInfo> scan() {
        List<ClassInfo> classes = new ArrayList<>();
        for (Path root : classPathFolders()) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    ClassInfo info = new ClassInfo();
                    new ClassReader(Files.readAllBytes(file)).accept(info, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG);
                    if (info.modValue != null || info.subscriberModId != null) {
                        classes.add(info);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return classes;
    }

    /** What the scan reads of one class file: its name and its @Mod and @EventBusSubscriber values. */
    private static final class ClassInfo extends ClassVisitor {
        private static final String MOD = Type.getDescriptor(Mod.class);
        private static final String SUBSCRIBER = Type.getDescriptor(EventBusSubscriber.class);
        private String name;
        private String modValue;
        private String subscriberModId;
        private final List<Dist> subscriberSides = new ArrayList<>();

        private ClassInfo() {
            super(Opcodes.ASM9);
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.name = name.replace('/', '.');
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            if (MOD.equals(descriptor)) {
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String key, Object value) {
                        ClassInfo.this.modValue = (String) value;
                    }
                };
            }
            if (!SUBSCRIBER.equals(descriptor)) {
                return null;
            }
            this.subscriberModId = "";
            this.subscriberSides.addAll(List.of(Dist.values()));
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String key, Object value) {
                    if (key.equals("modid")) {
                        ClassInfo.this.subscriberModId = (String) value;
                    }
                }

                @Override
                public AnnotationVisitor visitArray(String key) {
                    ClassInfo.this.subscriberSides.clear();
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visitEnum(String enumKey, String enumDescriptor, String value) {
                            ClassInfo.this.subscriberSides.add(Dist.valueOf(value));
                        }
                    };
                }
            };
        }
    }
}
