// Stand-in for Fabric Loader: run as the JVM's system class loader, it boots Sponge Mixin with the
// mixin configs of every fabric.mod.json on the class path and defines every other class itself,
// transformed. Its main calls each mod's "main" entrypoint, then the game's main class (argument 0).
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class LoaderStandIn extends ClassLoader {
	private static final String[] PARENT_FIRST = {
		"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.", "net.fabricmc.",
		"org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven."
	};

	/** Handed over by Mixin through {@link MixinServiceStandIn#offer}. */
	static IMixinTransformer transformer;
	/** Every fabric.mod.json on the class path, read once by boot(). */
	private static List<JsonObject> mods;

	public LoaderStandIn(ClassLoader parent) {
		super(parent);
	}

	public static void main(String[] args) throws Exception {
		ClassLoader loader = ClassLoader.getSystemClassLoader();
		boot();
		for (JsonObject mod : mods) {
			// Only "main" entrypoints run. Fabric Loader also runs "client" ones on a client and
			// accepts mods without entrypoints.
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				((ModInitializer) loader.loadClass(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
			}
		}
		loader.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}

	private static List<JsonObject> readMods() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (InputStream in = url.openStream()) {
				mods.add(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
			}
		}
		return mods;
	}

	private static synchronized void boot() {
		if (mods != null) {
			return;
		}
		try {
			mods = readMods();
			MixinBootstrap.init();
			for (JsonObject mod : mods) {
				// A mod with no "mixins" array fails here, unlike in Fabric Loader.
				for (JsonElement config : mod.getAsJsonArray("mixins")) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
			// Mixin applies nothing before it leaves PREINIT, and gotoPhase is not public.
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Mixin did not boot", e);
		}
	}

	boolean isLoaded(String name) {
		return findLoadedClass(name) != null;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null || Arrays.stream(PARENT_FIRST).anyMatch(name::startsWith)) {
				return loaded != null ? loaded : super.loadClass(name, resolve);
			}
			byte[] bytes;
			try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
				if (in == null) {
					return super.loadClass(name, resolve);
				}
				bytes = in.readAllBytes();
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
			boot();
			bytes = transformer.transformClassBytes(name, name, bytes);
			return defineClass(name, bytes, 0, bytes.length);
		}
	}
}
