// Stand-in for JEI's IRecipeRegistration, written from the mod's calls.
package mezz.jei.api.registration;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IRecipeRegistration {
    void addItemStackInfo(List<ItemStack> stacks, Component... description);
}
