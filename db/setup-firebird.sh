#!/bin/bash
# Installs and starts Firebird 3 (Debian's firebird3.0-server), creates the database of
# 001_model/src/main/webapp/WEB-INF/CfgDB.xml and its user, and applies the schema
# 001_model/src/main/resources/db/schema.sql, then the Token service's MariaDB schema
# 001_model/src/main/resources/db/self.sql.
# Runs as root; safe to run again: objects that
# already exist are kept, new ones in the schema are added.
set -euo pipefail
cd "$(dirname "$0")/.."
DB=/var/lib/firebird/3.0/data/vendas.fdb
DB_USER=VENDAS
DB_PASSWORD=vendas
SCHEMA=001_model/src/main/resources/db/schema.sql

if ! dpkg -s firebird3.0-server >/dev/null 2>&1; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q firebird3.0-server
fi
/etc/init.d/firebird3.0 start
for i in $(seq 30); do
    (echo >/dev/tcp/127.0.0.1/3050) 2>/dev/null && break
    sleep 1
done

SYSDBA_PASSWORD=$(. /etc/firebird/3.0/SYSDBA.password && echo "$ISC_PASSWORD")
if gsec -user SYSDBA -password "$SYSDBA_PASSWORD" -display "$DB_USER" | grep -qw "$DB_USER"; then
    gsec -user SYSDBA -password "$SYSDBA_PASSWORD" -modify "$DB_USER" -pw "$DB_PASSWORD"
else
    gsec -user SYSDBA -password "$SYSDBA_PASSWORD" -add "$DB_USER" -pw "$DB_PASSWORD"
fi

FB="isql-fb -q -user SYSDBA -password $SYSDBA_PASSWORD"
if [ ! -f "$DB" ]; then
    echo "CREATE DATABASE 'localhost:$DB' DEFAULT CHARACTER SET WIN1252;" | $FB -b
fi

# Without -b isql goes on after a failed statement; the only failures allowed are objects that
# already exist from an earlier run (a column added again by ALTER TABLE ADD shows as a duplicate
# key of RDB$RELATION_FIELDS).
OUT=$($FB -i "$SCHEMA" "localhost:$DB" 2>&1 || true)
FALHAS=$(grep -c "Statement failed" <<<"$OUT" || true)
EXISTENTES=$(grep -c -e "already exists" -e 'on table "RDB\$RELATION_FIELDS"' <<<"$OUT" || true)
if [ "$FALHAS" != "$EXISTENTES" ]; then
    echo "$OUT" >&2
    exit 1
fi

# The database belongs to SYSDBA; its user gets every table and generator.
$FB -b "localhost:$DB" <<SQL
SET TERM ^;
EXECUTE BLOCK AS
DECLARE N VARCHAR(63);
BEGIN
  FOR SELECT TRIM(RDB\$RELATION_NAME) FROM RDB\$RELATIONS WHERE COALESCE(RDB\$SYSTEM_FLAG, 0) = 0 INTO :N DO
    EXECUTE STATEMENT 'GRANT ALL ON ' || N || ' TO USER $DB_USER';
  FOR SELECT TRIM(RDB\$GENERATOR_NAME) FROM RDB\$GENERATORS WHERE COALESCE(RDB\$SYSTEM_FLAG, 0) = 0 INTO :N DO
    EXECUTE STATEMENT 'GRANT USAGE ON SEQUENCE ' || N || ' TO USER $DB_USER';
END^
SET TERM ;^
COMMIT;
SQL
echo "Firebird: database $DB ready (user $DB_USER)."

# The Token service's MariaDB database (self.self_appservico), on the server that runs on this
# machine (root, empty password): created if missing.
mysql -uroot < 001_model/src/main/resources/db/self.sql
echo "MariaDB: database self ready."
