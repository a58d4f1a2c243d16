// Stand-in for Minecraft's AbstractHorse: the game's part of a horse that the mod's mixins hook
// into. Each hooked method is declared here, where the mixins look for it.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AbstractHorse {
	private final Level level;
	private final SynchedEntityData entityData;
	private SimpleContainer inventory;
	private Player owner;
	private boolean invisible;

	protected AbstractHorse(Level level) {
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		this.entityData = builder.build();
		createInventory();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public Level level() {
		return this.level;
	}

	public SynchedEntityData getEntityData() {
		return this.entityData;
	}

	public boolean isTamed() {
		return this.owner != null;
	}

	public Player getOwner() {
		return this.owner;
	}

	public void tame(Player owner) {
		this.owner = owner;
	}

	public boolean isInvisible() {
		return this.invisible;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public int getInventoryColumns() {
		return 0;
	}

	/** A new inventory of three rows of getInventoryColumns(), keeping the items that fit. */
	protected void createInventory() {
		SimpleContainer previous = this.inventory;
		this.inventory = new SimpleContainer(getInventoryColumns() * 3);
		if (previous != null) {
			for (int slot = 0; slot < Math.min(previous.getContainerSize(), this.inventory.getContainerSize()); slot++) {
				this.inventory.setItem(slot, previous.getItem(slot));
			}
		}
	}

	/** The game's own interaction, which the stand-in leaves to other parts of the game. */
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void openCustomInventoryScreen(Player player) {
		player.openHorseInventory(this.inventory, getInventoryColumns());
	}

	/**
	 * Records the stack in the level's list rather than spawning an item entity.
	 */
	public void spawnAtLocation(ServerLevel level, ItemStack stack) {
		level.droppedItems.add(stack);
	}

	/**
	 * Only drops the inventory; the horse stays, unlike in Minecraft.
	 */
	public void kill(ServerLevel level) {
		dropEquipment(level);
	}

	/** Drops every stored stack. */
	protected void dropEquipment(ServerLevel level) {
		for (int slot = 0; slot < this.inventory.getContainerSize(); slot++) {
			if (!this.inventory.getItem(slot).isEmpty()) {
				spawnAtLocation(level, this.inventory.getItem(slot));
			}
		}
	}

	public void saveWithoutId(ValueOutput output) {
		addAdditionalSaveData(output);
	}

	public void load(ValueInput input) {
		readAdditionalSaveData(input);
	}

	protected void addAdditionalSaveData(ValueOutput output) {
	}

	protected void readAdditionalSaveData(ValueInput input) {
	}
}
