// The game's part: LoaderStandIn starts this after the mod's entrypoint. It makes a level, a player
// and horses, acts once for each job and prints what came back.

import com.mojang.blaze3d.vertex.PoseStack;

import dev.selviren.HorseChestAccess;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class SelviRenExample {
	public static void main(String[] args) {
		ServerLevel level = new ServerLevel();
		Player player = new Player();
		Horse horse = new Horse(level);
		// Taming adds no chest, so false is expected here.
		horse.tame(player);
		System.out.println("Tamed horse, chest: " + ((HorseChestAccess) horse).selviren$hasChest());

		// Runs once per kind; the first horse is tamed a second time, and each step works on the
		// state the previous one left.
		for (AbstractHorse equine : new AbstractHorse[] {horse, new ZombieHorse(level)}) {
			equine.tame(player);
			String kind = equine.getClass().getSimpleName();
			HorseChestAccess access = (HorseChestAccess) equine;

			// Not sneaking with two chests is the attach case: HorseChestTest expects SUCCESS, 15
			// slots and one chest left in the hand.
			player.setShiftKeyDown(false);
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.CHEST, 2));
			System.out.println(kind + " attach: " + equine.mobInteract(player, InteractionHand.MAIN_HAND) + ", chest: " + access.selviren$hasChest()
				+ ", slots: " + access.selviren$getInventory().getContainerSize() + ", chests left: " + player.getItemInHand(InteractionHand.MAIN_HAND));

			// Slots 0 and 14 are the first and last of the 15, so the later steps show whether
			// both ends survive.
			access.selviren$getInventory().setItem(0, new ItemStack(Items.APPLE, 3));
			access.selviren$getInventory().setItem(14, new ItemStack(Items.SHEARS));
			// Sneaking turns the same interaction into opening the chest; the player keeps the
			// opened inventory and its column count.
			player.setShiftKeyDown(true);
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.APPLE));
			equine.mobInteract(player, InteractionHand.MAIN_HAND);
			System.out.println(kind + " open: " + player.openHorseInventoryColumns + " columns, slot 0: " + player.openHorseInventory.getItem(0)
				+ ", slot 14: " + player.openHorseInventory.getItem(14));

			// The entity is saved into a plain map and loaded into a fresh entity of the same
			// kind; the printed key set shows what was written.
			Map<String, Object> saved = new HashMap<>();
			equine.saveWithoutId(new ValueOutput(saved));
			AbstractHorse loaded = equine instanceof Horse ? new Horse(level) : new ZombieHorse(level);
			loaded.load(new ValueInput(saved));
			SimpleContainer loadedInventory = ((HorseChestAccess) loaded).selviren$getInventory();
			System.out.println(kind + " save and load: saved " + saved.keySet() + ", chest: " + ((HorseChestAccess) loaded).selviren$hasChest()
				+ ", slots: " + loadedInventory.getContainerSize() + ", slot 0: " + loadedInventory.getItem(0) + ", slot 14: " + loadedInventory.getItem(14));

			// The drop list is shared by both runs, so it is cleared to print only this step's
			// drops.
			level.droppedItems.clear();
			// Only the loaded copy dies, so equine keeps its chest for the shears step.
			loaded.kill(level);
			System.out.println(kind + " death: dropped " + level.droppedItems + ", chest: " + ((HorseChestAccess) loaded).selviren$hasChest());

			level.droppedItems.clear();
			// Shift is still down from the open step, so shears make this the removal case.
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SHEARS));
			equine.mobInteract(player, InteractionHand.MAIN_HAND);
			System.out.println(kind + " remove: dropped " + level.droppedItems + ", chest: " + access.selviren$hasChest());
		}

		// The shears step took the horse's chest off, so one is put back before rendering.
		player.setShiftKeyDown(false);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.CHEST));
		horse.mobInteract(player, InteractionHand.MAIN_HAND);
		// Create a state, fill it from the horse, then submit into a collector that records models
		// instead of drawing them.
		HorseRenderer renderer = new HorseRenderer(new EntityRendererProvider.Context());
		EquineRenderState state = renderer.createRenderState();
		renderer.extractRenderState(horse, state, 0.0F);
		SubmitNodeCollector collector = new SubmitNodeCollector();
		renderer.submit(state, new PoseStack(), collector, 0xF000F0);
		System.out.println("Render: " + collector.submissions());
	}
}
