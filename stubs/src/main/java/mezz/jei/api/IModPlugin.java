// Stand-in for JEI's IModPlugin, written from the mod's calls.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.resources.Identifier;

public interface IModPlugin {
    Identifier getPluginUid();

    default void registerRecipes(IRecipeRegistration registration) {
    }
}
