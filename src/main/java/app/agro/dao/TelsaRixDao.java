package app.agro.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dallarel.android.model.telsarix.TelsaRixModel;

import java.util.List;

/** The agro shop cart kept on the device (table agro_products); TelsaRixDaoImpl implements it. */
@Dao
public interface TelsaRixDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TelsaRixModel item);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(TelsaRixModel item);

    @Query("UPDATE agro_products SET isChecked=?")
    void setAllChecked(boolean checked);

    @Query("DELETE FROM agro_products WHERE isChecked=1")
    int deleteChecked();

    @Query("DELETE FROM agro_products")
    void deleteAll();

    @Query("SELECT * FROM agro_products")
    LiveData<List<TelsaRixModel>> observeAll();

    @Query("SELECT * FROM agro_products WHERE isChecked=1")
    LiveData<List<TelsaRixModel>> observeChecked();

    @Query("SELECT * FROM agro_products WHERE id=?")
    TelsaRixModel findById(String id);

    @Query("SELECT * FROM agro_products")
    List<TelsaRixModel> getAll();
}
